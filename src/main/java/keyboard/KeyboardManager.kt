package keyboard

import android.view.View

interface KeyboardManager {
    fun hideKeyboard(view: View)
}
