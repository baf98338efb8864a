package app.feature.containers

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.viewModelScope
import audio.AudioPlayerViewModel
import base.BaseViewModel
import channel.actionChannel
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import notification.DropDownNotificationProvidedViewModel
import user.UserRepository
import usersettings.LessonIntroData
import usersettings.UserSettingsRepository
import vibration.VibrationHelper
import vibration.VibrationType

/**
 * The lesson item container's own state beside the lesson's shared view model: the validation
 * sheet (grey-out, its dragging tooltip once per learner), the continue button, the flash cards and
 * the lesson content shown as items. Steps through the lesson go out as [navigationEvents], which
 * the container hands on to the lesson.
 */
class LessonItemContainerViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val audioPlayerViewModel: AudioPlayerViewModel,
    val userSettingsRepository: UserSettingsRepository,
    dropdownNotificationViewModel: DropDownNotificationProvidedViewModel,
    private val vibrator: VibrationHelper,
) : BaseViewModel(crashlytics, userRepository), LessonItemViewModel,
    DropDownNotificationProvidedViewModel by dropdownNotificationViewModel {

    override var showGreyOutView: Boolean = false

    private val sheetContent = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    override val validationSheetContent: Flow<Unit> = sheetContent

    private val draggingTooltip = actionChannel<Unit>(this)
    override val showDraggingTooltip: Flow<Unit> = draggingTooltip

    private val events = actionChannel<NavigationEvent>(this)
    override val navigationEvents: Flow<NavigationEvent> = events

    private var lessonId: Long? = null

    /** Takes the lesson once per container; the learner who never saw the sheet's dragging tooltip gets it now. */
    override fun initLesson(lessonId: Long) {
        if (this.lessonId != null) return
        this.lessonId = lessonId
        sheetContent.tryEmit(Unit)
        viewModelScope.launch {
            val shown = userSettingsRepository.observe(LessonIntroData.VALIDATION_SHEET_DRAGGING_TOOLTIP_SHOWN, false).first()
            if (!shown) {
                draggingTooltip.send(Unit)
                storeDraggingTooltipShown()
            }
        }
    }

    private suspend fun storeDraggingTooltipShown() {
        processErrors(userSettingsRepository.update(mapOf(LessonIntroData.VALIDATION_SHEET_DRAGGING_TOOLTIP_SHOWN to true))) {
            retry("updateValidationSheetDraggingTooltipShownUserSetting") { storeDraggingTooltipShown() }
        }.collect()
    }

    override fun restartLesson(restart: Boolean) {
        if (restart) events.send(NavigationEvent.RestartLesson)
    }

    override fun logLessonLeftAnswer(answer: String) {
        Log.i(TAG, "Lesson $lessonId left with the review answer $answer")
    }

    /** The flash cards pager shows another card; the sheet fits itself to it. */
    override fun onFlashCardsPagerItemChanged(result: Bundle) {
        sheetContent.tryEmit(Unit)
    }

    override fun onLessonContentRequested() {
        events.send(NavigationEvent.NavigateToLessonContent)
    }

    /** The learner goes on after an answer: the item's audio stops and the next item follows. */
    override fun onContinueFromGood() {
        vibrator.vibrate(VibrationType.TAP)
        audioPlayerViewModel.stopPlayback()
        events.send(NavigationEvent.NavigateToNextLessonItem)
    }

    override fun onLessonContentFinished() {
        audioPlayerViewModel.stopPlayback()
        events.send(NavigationEvent.NavigateToNextLessonItem)
    }

    private companion object {
        const val TAG = "LessonItemContainer"
    }
}
