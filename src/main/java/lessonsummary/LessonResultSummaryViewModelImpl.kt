/*
 * Keeps the lesson's result in one state flow that the screen reads and that both click handlers
 * turn into navigation actions on the action channel. setResultSummary has to run first: until
 * then both clicks send nothing.
 */
package lessonsummary

import analytics.Analytics
import base.BaseViewModel
import channel.ActionChannel
import channel.actionChannel
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import com.belriria.student.model.billing.sales.SalesMode
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import lesson.LessonRepository
import user.UserRepository
import vibration.VibrationHelper
import vibration.VibrationType

/** The result of the finished lesson: the device vibrates once for a result with stars. */
class LessonResultSummaryViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val lessonRepository: LessonRepository,
    private val analytics: Analytics,
    private val vibrator: VibrationHelper,
) : BaseViewModel(crashlytics, userRepository), LessonResultSummaryViewModel {
    override val actions: ActionChannel<LessonResultSummaryAction> = actionChannel(this)

    private val mutableResultSummary = MutableStateFlow<LessonResultSummary?>(null)
    override val resultSummary: StateFlow<LessonResultSummary?> = mutableResultSummary.asStateFlow()

    override fun setResultSummary(resultSummary: LessonResultSummary) {
        // Vibrates only when no result was set before, so a second call never vibrates again. Null
        // stars count as zero: stars 2 vibrates, but stars 0 or null does not.
        if (mutableResultSummary.value == null && (resultSummary.stars ?: 0) > 0) vibrator.vibrate(VibrationType.CORRECT)
        mutableResultSummary.value = resultSummary
    }

    override fun onContinueClicked() {
        // Sends the progress action with the current result, or does nothing while none is set.
        mutableResultSummary.value?.let { actions.send(LessonResultSummaryAction.ShowUserProgress(it)) }
    }

    override fun onSalesClicked() {
        // A sales action is sent only when the current result carries sales info, which goes into
        // a Preloaded mode.
        mutableResultSummary.value?.salesInfo?.let { actions.send(LessonResultSummaryAction.ShowSales(SalesMode.Preloaded(it))) }
    }
}
