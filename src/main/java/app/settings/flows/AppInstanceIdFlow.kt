package app.settings.flows

import app.settings.store.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the app instance id of each settings snapshot from [upstream]. When the snapshot has
 * none, the id is resolved through [AppSettingsRepository.getOrCreateAppInstanceId] instead.
 */
internal class AppInstanceIdFlow(
    private val upstream: Flow<AppSettings>,
    private val repository: AppSettingsRepository,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AppInstanceIdCollector(collector, repository))
    }

    /**
     * Emits exactly one id for every upstream snapshot.
     */
    private class AppInstanceIdCollector(
        private val downstream: FlowCollector<String>,
        private val repository: AppSettingsRepository,
    ) : FlowCollector<AppSettings> {
        override suspend fun emit(value: AppSettings) {
            // The repository is asked only when the snapshot holds no id. That call suspends, so
            // this emission waits until an id is resolved.
            val id = value.appInstanceId() ?: repository.getOrCreateAppInstanceId()
            downstream.emit(id)
        }
    }
}
