/*
 * Passes only true values to the downstream collector and drops false ones, so repeated true
 * values still get through.
 */
package app.dashboard.learn

import kotlinx.coroutines.flow.FlowCollector

class FilteringTooltipCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
