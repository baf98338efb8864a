package lifecycleutils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] each time the owner is started and cancels it when the owner stops. */
fun LifecycleOwner.launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }

/** Runs [block] each time the owner is resumed and cancels it when the owner pauses. */
fun LifecycleOwner.launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.RESUMED, block) }

/** [launchWhenStarted] on the fragment's view lifecycle. */
fun Fragment.launchWhenViewStarted(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.launchWhenStarted(block)

/** Same rule as [launchWhenStarted]. */
fun LifecycleOwner.launchAndCollect(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block)
