/*
 * Maps a settings stream to its auth token: each collect call subscribes upstream with a fresh
 * collector that forwards one value per snapshot, a null token included, in upstream order.
 */
package app.settings.flows

import app.settings.store.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unpacks [AppSettings.authToken] from each emitted snapshot.
 */
internal class AuthTokenFlow(
    private val upstream: Flow<AppSettings>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(AuthTokenCollector(collector))
    }

    private class AuthTokenCollector(
        private val downstream: FlowCollector<String?>,
    ) : FlowCollector<AppSettings> {
        override suspend fun emit(value: AppSettings) {
            downstream.emit(value.authToken())
        }
    }
}
