/*
 * Maps a settings stream to the preferred SrMode; each collect call starts a new upstream
 * collection whose collector emits one SrMode per snapshot, unchanged, in order.
 */
package app.settings.flows

import app.settings.store.AppSettings
import com.belriria.student.feature.speech_recognition.SrMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unpacks [AppSettings.preferredSrMode] from each emitted snapshot.
 */
internal class PreferredSrModeFlow(private val upstream: Flow<AppSettings>) : Flow<SrMode> {
    override suspend fun collect(collector: FlowCollector<SrMode>) {
        upstream.collect(PreferredSrModeCollector(collector))
    }

    private class PreferredSrModeCollector(
        private val downstream: FlowCollector<SrMode>,
    ) : FlowCollector<AppSettings> {
        override suspend fun emit(value: AppSettings) {
            // The snapshot's value is passed through with no fallback.
            downstream.emit(value.preferredSrMode())
        }
    }
}
