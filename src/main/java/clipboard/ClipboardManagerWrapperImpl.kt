package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import vibration.VibrationHelper
import vibration.VibrationType

/** The copy is confirmed with a tap of the vibrator. */
class ClipboardManagerWrapperImpl(
    private val clipboardManager: ClipboardManager,
    private val vibrationHelper: VibrationHelper
) : ClipboardManagerWrapper {
    override fun copy(text: String) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text))
        vibrationHelper.vibrate(VibrationType.TAP)
    }
}
