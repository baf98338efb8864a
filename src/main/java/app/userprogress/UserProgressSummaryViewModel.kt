package app.userprogress

import actions.ActionsProvider
import base.BaseView
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import com.belriria.student.model.learning.expression.Expression
import kotlinx.coroutines.flow.StateFlow

/** What the user progress summary after a lesson asks of its view model. */
interface UserProgressSummaryViewModel : BaseView, ActionsProvider<UserProgressAction> {
    val resultSummary: StateFlow<LessonResultSummary>

    /** True for a level up, while the old level shows, until [onLevelUpDismissed]. */
    val showOldLevel: StateFlow<Boolean>
    val skillItems: StateFlow<List<SkillItem>>
    val learnedExpressions: StateFlow<List<Expression>>

    /** The level showed: the ring fills up to the progress towards the next level. */
    fun onLevelTextViewFadeIn()
    fun onCloseClicked()

    /** The sales offer that came with the result, or closing when there is none. */
    fun onPrimaryButtonClicked()
    fun onLevelUpDismissed()

    /** The result of the lesson, which starts the level animation. */
    fun setArgument(resultSummary: LessonResultSummary)
}
