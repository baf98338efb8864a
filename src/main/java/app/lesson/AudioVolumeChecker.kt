package app.lesson

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal class AudioVolumeChecker(private val viewModel: LessonSharedViewModelImpl) {
    suspend fun check() {
        val volumeWarningState = viewModel.volumeWarningState
        val volume = volumeWarningState.volume

        // Don't check if volume is sufficient
        if (volume > 0.25f || volumeWarningState.hasWarningShown) return

        // Get silent mode setting
        val silentMode = viewModel.appSettings.observeSilentModeEnabled().first()

        // Warns only while the app's silent mode is off. Marking before sending means the warning
        // is shown at most once.
        if (!silentMode) {
            volumeWarningState.markWarningShown()
            viewModel.actionChannel.send(
                LessonAction.ShowDropdownNotification(isMuted = volume == 0f)
            )
            // Keeps the notification up for 3 s, and the caller is suspended for that time.
            delay(3000L)
            viewModel.actionChannel.send(LessonAction.HideDropdownNotification)
        }
    }
}
