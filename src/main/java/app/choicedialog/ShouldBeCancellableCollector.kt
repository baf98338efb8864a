/*
 * Keeps a ChoiceFragment's isCancelable flag in step with the ChoiceType its view model exposes. A
 * custom Flow maps each ChoiceType to its isCancellable value and drops nulls, and collectLatest
 * assigns each value to the fragment. A StateFlow never completes, so collect suspends until the
 * calling coroutine is cancelled.
 */
package app.choicedialog

import com.belriria.student.feature.choice_dialog.ChoiceFragment
import com.belriria.student.feature.choice_dialog.ChoiceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

object ShouldBeCancellableCollector {

    suspend fun collect(fragment: ChoiceFragment) {
        ChoiceTypeCancellableFlow(fragment.viewModel.observeChoiceType())
            .collectLatest { isCancellable ->
                fragment.isCancelable = isCancellable
            }
    }

    private class ChoiceTypeCancellableFlow(
        private val choiceTypeFlow: StateFlow<ChoiceType?>
    ) : Flow<Boolean> {

        /**
         * Each downstream collection wraps its collector in a new NotNullChoiceTypeCollector and
         * subscribes to the StateFlow.
         */
        override suspend fun collect(downstreamCollector: FlowCollector<Boolean>) {
            choiceTypeFlow.collect(NotNullChoiceTypeCollector(downstreamCollector))
        }

        /**
         * Maps each [ChoiceType] to its cancellable flag and emits it downstream, skipping null values.
         *
         * @param downstreamCollector the downstream collector to stream data into.
         */
        private class NotNullChoiceTypeCollector(
            private val downstreamCollector: FlowCollector<Boolean>
        ) : FlowCollector<ChoiceType?> {

            override suspend fun emit(value: ChoiceType?) {
                // Nothing is emitted for null, so the fragment keeps the last flag it was given.
                value?.isCancellable?.let { downstreamCollector.emit(it) }
            }
        }
    }
}
