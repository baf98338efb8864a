package app.exercise.common

import androidx.recyclerview.widget.DiffUtil
import answer.AnswerItem

/** Diff callback of an exercise's answer cards: one card is the same card while its answer's id stays. */
class FillTheGapAdapterFactory : DiffUtil.ItemCallback<AnswerItem>() {
    override fun areItemsTheSame(oldItem: AnswerItem, newItem: AnswerItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AnswerItem, newItem: AnswerItem): Boolean = oldItem == newItem
}
