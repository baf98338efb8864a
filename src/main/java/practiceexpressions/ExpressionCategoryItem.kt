package practiceexpressions

import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType

/** A tile of the vocabulary page's grid: an expression list to open, or a placeholder while loading. */
sealed class ExpressionCategoryItem {
    abstract val id: Long

    /** View type 0: the list of [type]. */
    data class Category(override val id: Long, val type: ExpressionListType) : ExpressionCategoryItem()

    /** View type 1. */
    data class Placeholder(override val id: Long) : ExpressionCategoryItem()

    val viewType: Int get() = if (this is Category) 0 else 1
}
