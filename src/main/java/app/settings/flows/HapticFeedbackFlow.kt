/*
 * Maps a settings stream to the haptic feedback flag, collecting upstream anew on each collect
 * call and forwarding each snapshot's flag in order, with no filtering of repeated values.
 */
package app.settings.flows

import app.settings.store.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unpacks [AppSettings.isHapticFeedbackEnabled] from each emitted snapshot.
 */
internal class HapticFeedbackFlow(
    private val upstream: Flow<AppSettings>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HapticFeedbackCollector(collector))
    }

    private class HapticFeedbackCollector(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<AppSettings> {
        override suspend fun emit(value: AppSettings) {
            // An exception from the downstream collector propagates back out through the upstream
            // collect.
            downstream.emit(value.isHapticFeedbackEnabled())
        }
    }
}
