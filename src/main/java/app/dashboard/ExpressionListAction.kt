package app.dashboard

import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.learning.expression.Expression

/** One-off requests of an expression list to its fragment. */
sealed class ExpressionListAction {
    /** The first page appears without item animations; later changes animate again. */
    data object AnimationsDisabled : ExpressionListAction()
    data object AnimationsEnabled : ExpressionListAction()
    data class Error(val error: Throwable) : ExpressionListAction()
    /** Opens the flash card of [expression]. */
    data class ExerciseAnswer(val expression: Expression) : ExpressionListAction()
    data class SalesRequested(val source: SalesMode) : ExpressionListAction()
    data object ShopRequested : ExpressionListAction()
}
