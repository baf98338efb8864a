package navigation

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/** Back presses go to [onBackPressed] while the fragment is at least started. */
fun Fragment.handleBackPress(onBackPressed: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(this) { onBackPressed() }
}
