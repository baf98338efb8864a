package consentlist

import androidx.recyclerview.widget.DiffUtil
import consent.ConsentItem

/** Diff callback of the consent list: a row stands for one consent type. */
class ConsentAdapter : DiffUtil.ItemCallback<ConsentItem>() {
    override fun areItemsTheSame(oldItem: ConsentItem, newItem: ConsentItem) = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: ConsentItem, newItem: ConsentItem) = oldItem == newItem
}
