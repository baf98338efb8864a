/*
 * Maps a settings stream to a Boolean flag; each collect call starts a new upstream collection
 * that forwards one value per snapshot, so repeated equal flags are emitted again rather than
 * merged.
 */
package app.settings.flows

import app.settings.store.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unpacks [AppSettings.isAutomaticChatbotHelpEnabled] from each emitted snapshot.
 */
internal class AutomaticChatbotHelpFlow(
    private val upstream: Flow<AppSettings>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AutomaticChatbotHelpCollector(collector))
    }

    private class AutomaticChatbotHelpCollector(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<AppSettings> {
        /**
         * Suspends until the downstream collector has handled the value.
         */
        override suspend fun emit(value: AppSettings) {
            downstream.emit(value.isAutomaticChatbotHelpEnabled())
        }
    }
}
