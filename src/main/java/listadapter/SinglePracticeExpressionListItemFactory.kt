package listadapter

import androidx.recyclerview.widget.DiffUtil
import practiceexpressions.ExpressionCategoryItem

/** Tiles of the vocabulary page are the same tile when their ids are. */
class SinglePracticeExpressionListItemFactory : DiffUtil.ItemCallback<ExpressionCategoryItem>() {
    override fun areItemsTheSame(oldItem: ExpressionCategoryItem, newItem: ExpressionCategoryItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ExpressionCategoryItem, newItem: ExpressionCategoryItem) = oldItem == newItem
}
