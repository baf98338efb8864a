package lessonsummary

import actions.ActionsProvider
import base.BaseView
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import com.belriria.student.model.billing.sales.SalesMode
import kotlinx.coroutines.flow.StateFlow

/** What the lesson's result screen needs of its view model. */
interface LessonResultSummaryViewModel : BaseView, ActionsProvider<LessonResultSummaryAction> {
    /** The result shown; null until [setResultSummary]. */
    val resultSummary: StateFlow<LessonResultSummary?>

    fun setResultSummary(resultSummary: LessonResultSummary)
    fun onContinueClicked()
    fun onSalesClicked()
}

sealed class LessonResultSummaryAction {
    /** On to the learner's progress after the lesson. */
    data class ShowUserProgress(val resultSummary: LessonResultSummary) : LessonResultSummaryAction()
    data class ShowSales(val mode: SalesMode) : LessonResultSummaryAction()
}
