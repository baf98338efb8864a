/*
 * Sends the app-start report to the user API on the given scope, so logAppStart() returns at once;
 * the report carries the id that getOrCreateAppInstanceId() returns.
 */
package appstart

import api.AppStartDto
import api.UserApi
import app.settings.flows.AppSettingsRepository
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppStartLoggerImpl(
    private val appSettingsRepository: AppSettingsRepository,
    private val userApi: UserApi,
    private val scope: CoroutineScope,
    private val crashlytics: CrashlyticsLogger,
) : AppStartLogger {

    override fun logAppStart() {
        scope.launch {
            if (appSettingsRepository.getAuthToken().isEmpty()) return@launch
            // A failing call is recorded in crash logging rather than thrown into the scope.
            runCatching { userApi.logAppStart(AppStartDto(appSettingsRepository.getOrCreateAppInstanceId())) }
                .onFailure(crashlytics::recordException)
        }
    }
}
