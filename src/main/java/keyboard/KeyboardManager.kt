package keyboard

import android.app.Activity
import android.view.View
import kotlinx.coroutines.flow.StateFlow

/** The soft keyboard: whether it is shown, and hiding it. */
interface KeyboardManager {
    /** True while the soft keyboard of the last activity given to [addSoftKeyboardVisibilityListener] shows. */
    val isKeyboardVisible: StateFlow<Boolean>

    /** Follows the soft keyboard of [activity] in [isKeyboardVisible]. */
    fun addSoftKeyboardVisibilityListener(activity: Activity)

    /** Hides the soft keyboard that [view] (focused) opened. */
    fun hideKeyboard(view: View)
}
