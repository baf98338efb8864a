package studyplan

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.billing.sales.SalesMode

/** What the study plan does next: an intro lesson, the sales offer, the sign-in sheet, the dashboard or back. */
sealed interface StudyPlanAction {
    data class StartLesson(val arguments: LessonArguments) : StudyPlanAction
    data class StartPlacementTest(val arguments: LessonArguments) : StudyPlanAction
    data class ShowSales(val mode: SalesMode) : StudyPlanAction

    /** The sign-in sheet, offered to a learner without an account. */
    data object Paywall : StudyPlanAction
    data object Dashboard : StudyPlanAction
    data object Close : StudyPlanAction
}
