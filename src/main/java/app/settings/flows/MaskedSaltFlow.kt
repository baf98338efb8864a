/*
 * Maps a settings stream to its masked salt; each collect call subscribes upstream afresh, and its
 * collector passes each snapshot's value, null or not, straight downstream in order.
 */
package app.settings.flows

import app.settings.store.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unpacks [AppSettings.maskedSalt] from each emitted snapshot.
 */
internal class MaskedSaltFlow(private val upstream: Flow<AppSettings>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(MaskedSaltCollector(collector))
    }

    private class MaskedSaltCollector(
        private val downstream: FlowCollector<String?>,
    ) : FlowCollector<AppSettings> {
        override suspend fun emit(value: AppSettings) {
            downstream.emit(value.maskedSalt())
        }
    }
}
