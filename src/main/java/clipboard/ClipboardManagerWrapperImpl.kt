package clipboard

import android.content.ClipboardManager
import vibration.VibrationHelper

class ClipboardManagerWrapperImpl(
    private val clipboardManager: ClipboardManager,
    private val vibrationHelper: VibrationHelper
) : ClipboardManagerWrapper
