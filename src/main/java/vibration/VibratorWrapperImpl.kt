package vibration

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import app.settings.flows.AppSettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class VibratorWrapperImpl(
    private val appSettingsRepository: AppSettingsRepository,
    private val scope: CoroutineScope,
    private val vibrator: Vibrator,
) : VibrationHelper {

    /** Vibrates in [scope] once the setting is read; nothing happens while haptic feedback is off. */
    override fun vibrate(type: VibrationType) {
        scope.launch {
            if (!appSettingsRepository.observeHapticFeedbackEnabled().first()) return@launch
            val timings = type.timings()
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createWaveform(timings, -1))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(timings, -1)
            }
        }
    }

    /** Off and on times in milliseconds, starting with the pause before the first pulse. */
    private fun VibrationType.timings(): LongArray = when (this) {
        VibrationType.TAP -> longArrayOf(0, 10)
        VibrationType.CORRECT -> longArrayOf(0, 40)
        VibrationType.INCORRECT -> longArrayOf(0, 60, 80, 60)
        VibrationType.LEVEL_UP -> longArrayOf(0, 50, 70, 50, 70, 150)
    }
}
