package expression

import com.belriria.student.model.learning.expression.Expression

/** One page of an expression list, with the list's [label] and [total] size. */
data class ExpressionPage(val items: List<Expression>, val label: String, val total: Int, val hasNextPage: Boolean)

data class ExpressionPageDto(val items: List<ExpressionDto>, val label: String, val total: Int, val hasNextPage: Boolean) {
    fun toModel() = ExpressionPage(items.map { it.toExpression(it.isFavourite == true) }, label, total, hasNextPage)
}

data class FavouriteDto(val isFavourite: Boolean)
