/*
 * Maps a settings stream to its push token; every collect call subscribes upstream with a new
 * collector that emits each snapshot's token, null included, before the next snapshot is handled.
 */
package app.settings.flows

import app.settings.store.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unpacks [AppSettings.pushToken] from each emitted snapshot.
 */
internal class PushTokenFlow(
    private val upstream: Flow<AppSettings>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(PushTokenCollector(collector))
    }

    private class PushTokenCollector(
        private val downstream: FlowCollector<String?>,
    ) : FlowCollector<AppSettings> {
        override suspend fun emit(value: AppSettings) {
            downstream.emit(value.pushToken())
        }
    }
}
