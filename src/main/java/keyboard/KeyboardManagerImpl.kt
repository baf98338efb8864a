/*
 * Keeps the soft keyboard's visibility in a state flow that window insets feed, and hides the
 * keyboard through the input method manager.
 */
package keyboard

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class KeyboardManagerImpl(private val inputMethodManager: InputMethodManager) : KeyboardManager {
    private val keyboardVisible = MutableStateFlow(false)
    override val isKeyboardVisible: StateFlow<Boolean> = keyboardVisible.asStateFlow()

    override fun addSoftKeyboardVisibilityListener(activity: Activity) {
        // Sets the listener on the activity's decor view, replacing any earlier one there, and
        // updates the flow on each insets pass.
        ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView) { view, insets ->
            keyboardVisible.value = insets.isVisible(WindowInsetsCompat.Type.ime())
            // Passing the insets on keeps the view's own inset handling.
            ViewCompat.onApplyWindowInsets(view, insets)
        }
    }

    override fun hideKeyboard(view: View) {
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
