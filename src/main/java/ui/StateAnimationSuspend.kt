package ui

import android.view.View
import app.animation.FragmentTracker
import app.clock.Update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

/**
 * Shows [view] while [stateFlow] says SHOW and hides it otherwise, animated by [animationRunner], as
 * subscribeToShowOverlayViews does for fragments; the UNINITIALIZED start changes nothing.
 */
class StateAnimationSuspend(
    private val stateFlow: StateFlow<Update>,
    private val view: View,
    private val animationRunner: FragmentTracker
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stateFlow.filter { it != Update.UNINITIALIZED }
            .onEach { view.visibility = if (it == Update.SHOW) View.VISIBLE else View.GONE }
            .collectLatest { if (it == Update.SHOW) animationRunner.show(view) else animationRunner.hide(view) }
    }
}
