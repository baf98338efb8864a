package app.dashboard

import actions.ActionsProvider
import base.BaseAction
import base.BaseView
import app.clock.TaskScheduler
import app.exercise.ExerciseFeedback
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * observe* members return StateFlow, so a new collector receives the current value at once.
 */
interface ExpressionListView : BaseView, TaskScheduler, ActionsProvider<ExpressionListAction> {

    fun setLoading(value: Boolean)

    fun onBackPressed()

    fun onFavouriteClick(value: ExerciseFeedback.ExerciseAnswer)

    fun observeScreenType(): StateFlow<ExpressionListType?>

    fun setScreenType(type: ExpressionListType)

    fun showEmptyState()

    fun observeExpressions(): StateFlow<List<ExerciseFeedback>>

    fun scrollToPosition(position: Int)

    fun onStart()

    fun observeFavouriteVisible(): StateFlow<Boolean>

    fun onStop()

    fun onRetryClick()

    fun openExpression(expressionList: ExerciseFeedback)

    /** A tap on the timer bar: opens the shop. */
    fun navigateToShop()

    /** Errors to show, with their retry. */
    val baseActions: Flow<BaseAction>

    /** Whether the list is taller than the screen less its first row. */
    fun setScrollable(isScrollable: Boolean)

    /** After each layout of the list: a list too short to scroll loads its next page at once. */
    fun onListMeasured()
}
