/*
 * Drives a post-lesson progress screen. setArgument stores the lesson result in a state flow, from
 * which the skill list and learned expressions are derived. It then emits a timed sequence of UI
 * actions through the action channel. The click and fade-in handlers read that stored summary, and
 * the fade-in handler expects a non-null user from setArgument.
 */
package app.userprogress

import androidx.lifecycle.viewModelScope
import channel.ActionChannel
import channel.actionChannel
import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import user.UserRepository
import vibration.VibrationType
import vibration.VibrationHelper
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.learning.expression.Expression
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class UserProgressSummaryViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val vibrator: VibrationHelper,
) : BaseViewModel(crashlytics, userRepository), UserProgressSummaryViewModel {

    /**
     * Holds twelve nulls and two false flags until setArgument replaces it, so derived flows start
     * from this placeholder.
     */
    private val mutableResultSummary =
        MutableStateFlow(
            LessonResultSummary(
                null, null, null, null, null, null, null, null, null, null, null, null,
                false, false
            )
        )
    override val resultSummary: StateFlow<LessonResultSummary> =
        mutableResultSummary.asStateFlow()

    private val mutableShowOldLevel = MutableStateFlow(false)
    override val showOldLevel: StateFlow<Boolean> =
        mutableShowOldLevel.asStateFlow()

    /**
     * A summary whose skillTypes is null emits nothing here, so the list keeps its previous value;
     * Eagerly keeps value current even with no collectors.
     */
    override val skillItems: StateFlow<List<SkillItem>> =
        mutableResultSummary
            .mapNotNull {
                it.skillTypes?.mapNotNull { type ->
                    // Skill types with an unknown key are skipped
                    when (type.key) {
                        "speaking" -> SkillItem.Speaking(type.name)
                        "listening" -> SkillItem.Listening(type.name)
                        "vocabulary" -> SkillItem.Vocabulary(type.name)
                        "reading" -> SkillItem.Reading(type.name)
                        "writing" -> SkillItem.Writing(type.name)
                        else -> null
                    }
                }
            }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * A null learnedExpressions is skipped the same way, leaving the earlier list in place.
     */
    override val learnedExpressions: StateFlow<List<Expression>> =
        mutableResultSummary.mapNotNull { it.learnedExpressions }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    override val actions: ActionChannel<UserProgressAction> = actionChannel()

    /**
     * The 100 ms delay puts the vibration just after StartLevelAnimation is sent.
     */
    private suspend fun vibrateAfterDelay() {
        delay(100)
        vibrator.vibrate(VibrationType.LEVEL_UP)
    }

    /**
     * Waits 600 ms, then sends the current ratio with the level-up flag false; a summary without a
     * user throws here.
     */
    override fun onLevelTextViewFadeIn() {
        viewModelScope.launch {
            delay(600)
            val levelUpRatio =
                resultSummary.value.user!!.level.levelUpRatio
            actions.send(UserProgressAction.LevelUpProgress(levelUpRatio, false))
        }
    }

    override fun onCloseClicked() {
        actions.send(UserProgressAction.Close)
    }

    override fun onPrimaryButtonClicked() {
        viewModelScope.launch {
            // A StateFlow always has a value, so first() returns the current summary without
            // waiting.
            val salesInfo = resultSummary.first().salesInfo
            if (salesInfo != null) {
                actions.send(UserProgressAction.ShowSales(SalesMode.Preloaded(salesInfo)))
            } else {
                actions.send(UserProgressAction.Close)
            }
        }
    }

    override fun onLevelUpDismissed() {
        mutableShowOldLevel.value = false
    }

    /**
     * Timeline when no review is requested: StartLevelAnimation at 400 ms, vibration near 500 ms,
     * then ShowLevelUpText, LevelUpProgress and Done together near 2000 ms.
     */
    override fun setArgument(resultSummary: LessonResultSummary) {
        viewModelScope.launch {
            if (resultSummary.showInAppReview) {
                actions.send(UserProgressAction.RequestReview)
            }
            mutableResultSummary.value = resultSummary
            val user = resultSummary.user!!
            // showOldLevel is true only when this lesson produced a level-up, and stays true until
            // onLevelUpDismissed clears it.
            mutableShowOldLevel.value = user.level.isLevelUp
            delay(400)
            actions.send(UserProgressAction.StartLevelAnimation)
            vibrateAfterDelay()
            delay(1500)
            actions.send(UserProgressAction.ShowLevelUpText)
            actions.send(
                UserProgressAction.LevelUpProgress(
                    user.level.levelUpRatio,
                    user.level.isLevelUp
                )
            )
            // Done is sent last, after the text and progress actions.
            actions.send(UserProgressAction.Done)
        }
    }
}
