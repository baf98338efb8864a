/*
 * Mirrors an Update state flow onto a view: each value after the initial one first sets the view's
 * visibility, then runs the tracker's show or hide animation.
 */
package app.ui.viewutils

import android.view.View
import app.animation.FragmentTracker
import app.clock.Update
import com.belriria.student.architecture.base.BaseFragment
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import coroutines.launch

fun BaseFragment.subscribeToShowOverlayViews(
    stateFlow: StateFlow<Update>,
    view: View,
    animationRunner: FragmentTracker
) {
    launch {
        // UNINITIALIZED is dropped so the flow's starting value neither hides nor animates the
        // view; any other value than SHOW makes it GONE.
        stateFlow.filter { it != Update.UNINITIALIZED }.onEach {
            view.visibility = if (it == Update.SHOW) View.VISIBLE else View.GONE
        }.collectLatest {
            when (it) {
                Update.SHOW -> animationRunner.show(view)
                else -> animationRunner.hide(view)
            }
        }
    }
}
