/*
 * A suspend block, run in the fragment's coroutine scope, that collects the view model's events
 * until cancelled and carries out each one against the fragment's activity and nav controller.
 */
package trialexplainer

import androidx.navigation.fragment.findNavController
import base.handleBaseAction
import com.belriria.student.feature.billing.trial_explainer.TrialExplainerFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Carries out the trial explainer's events in its activity. */
class TrialExplainerEventCollector(
    private val fragment: TrialExplainerFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // requireActivity throws if the fragment is detached when an event arrives.
        fragment.viewModel.events.collect { fragment.requireActivity().handleBaseAction(it, fragment.findNavController()) }
    }
}
