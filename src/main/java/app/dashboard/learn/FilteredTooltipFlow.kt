/*
 * Wraps a Boolean flow so each collector receives only its true values, through a fresh
 * FilteringTooltipCollector per collect call.
 */
package app.dashboard.learn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredTooltipFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilteringTooltipCollector(collector))
    }
}
