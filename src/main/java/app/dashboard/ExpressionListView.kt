package app.dashboard

import actions.ActionsProvider
import base.BaseView
import app.clock.TaskScheduler
import app.exercise.ExerciseFeedback
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import kotlinx.coroutines.flow.StateFlow

/**
 * observe* members return StateFlow, so a new collector receives the current value at once.
 */
interface ExpressionListView : BaseView, TaskScheduler, ActionsProvider<ExpressionListAction> {

    fun setLoading(value: Boolean)

    fun onBackPressed()

    fun onFavouriteClick(value: ExerciseFeedback.ExerciseAnswer)

    fun observeScreenType(): StateFlow<ExpressionListType>

    fun setScreenType(type: ExpressionListType)

    fun showEmptyState()

    fun observeExpressions(): StateFlow<List<ExerciseFeedback>>

    fun scrollToPosition(position: Int)

    fun onStart()

    fun observeFavouriteVisible(): StateFlow<Boolean>

    fun onStop()

    fun onRetryClick()

    fun openExpression(expressionList: ExerciseFeedback)
}
