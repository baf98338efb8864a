package keyboard

import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardManagerImpl(private val inputMethodManager: InputMethodManager) : KeyboardManager {
    override fun hideKeyboard(view: View) {
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
