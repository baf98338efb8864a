package adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Diff callback for items without an id: two items are the same item when they are equal. */
class ItemAdapterFactory<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
