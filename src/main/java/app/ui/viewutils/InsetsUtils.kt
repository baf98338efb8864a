package app.ui.viewutils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity

/**
 * Pads the view by the system bars' insets on top of its own padding, so content drawn behind
 * the bars stays clear of them.
 */
fun View.applyWindowInsets() {
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom)
        insets
    }
}

// The window's content is laid out behind the status and navigation bars.
fun FragmentActivity.makeFullscreen() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
}
