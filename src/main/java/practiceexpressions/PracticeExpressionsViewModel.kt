package practiceexpressions

import actions.ActionsProvider
import base.BaseAction
import base.BaseView
import expression.ExpressionStatistics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** What PracticeExpressionsFragment asks of its view model. */
interface PracticeExpressionsViewModel : BaseView, ActionsProvider<PracticeExpressionsAction> {
    /** Errors to show, with their retry. */
    val baseActions: Flow<BaseAction>

    /** Called on every start of the screen. */
    fun onStart()

    /** The learner's statistics, loaded anew on each start. */
    fun practiceWithProgress(): Flow<ExpressionStatistics>

    /** The tiles of the expression lists, placeholders until the categories are loaded. */
    fun previewExpressions(): Flow<List<ExpressionCategoryItem>>

    /** The timer overlay may show until the page is scrolled to its end. */
    val canShowOverlay: StateFlow<Boolean>

    fun setScrolledToEnd(scrolledToEnd: Boolean)

    fun onCategoryClicked(item: ExpressionCategoryItem)

    fun onExpressionStrengthInfoClicked()
}
