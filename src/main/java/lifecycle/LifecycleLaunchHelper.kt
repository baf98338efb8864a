/*
 * Wraps the fragment extension launchers in plain functions that take the fragment as their first
 * argument. Only launch goes to the fragment's own launch. The other four functions, and the
 * extension at the end, all call launchOnViewLifecycle, so they behave the same.
 */
package lifecycle

import androidx.fragment.app.Fragment
import coroutines.launch
import coroutines.launchOnViewLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The fragment-first forms of [launch] and [launchOnViewLifecycle]. */
object LifecycleLaunchHelper {

    /**
     * Uses the fragment's own launch, not the view-lifecycle form.
     */
    fun launch(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job = fragment.launch(block)

    fun launchOnViewLifecycle(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.launchOnViewLifecycle(block)

    /**
     * Same call as launchOnViewLifecycle; only the name differs, as for the two below.
     */
    fun launchInViewLifecycle(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.launchOnViewLifecycle(block)

    fun launchWithView(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.launchOnViewLifecycle(block)

    fun collectWithView(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.launchOnViewLifecycle(block)
}

/** Same rule as [launchOnViewLifecycle]. */
fun Fragment.launchAndCollectLatestIn(block: suspend CoroutineScope.() -> Unit): Job = launchOnViewLifecycle(block)
