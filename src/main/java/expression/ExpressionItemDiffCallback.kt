package expression

import androidx.recyclerview.widget.DiffUtil
import app.exercise.ExerciseFeedback

/** Rows of an expression list are the same row when their ids are. */
object ExpressionItemDiffCallback : DiffUtil.ItemCallback<ExerciseFeedback>() {
    override fun areItemsTheSame(oldItem: ExerciseFeedback, newItem: ExerciseFeedback) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ExerciseFeedback, newItem: ExerciseFeedback) = oldItem == newItem
}
