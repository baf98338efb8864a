/*
 * Measures each foreground stretch between process-lifecycle onStart and onStop, then reports it
 * with the app instance id through the given scope, so the lifecycle callback itself does not wait
 * on the network.
 */
package timelogger

import androidx.lifecycle.LifecycleOwner
import api.AppTimeDto
import api.UserApi
import app.settings.flows.AppSettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Sends each stretch of foreground time, in whole seconds, when the app goes to the background. */
class AppTimeLoggerImpl(
    private val scope: CoroutineScope,
    private val userApi: UserApi,
    private val appSettingsRepository: AppSettingsRepository
) : AppTimeLogger {
    private var startedAt = 0L

    override fun onStart(owner: LifecycleOwner) {
        startedAt = System.currentTimeMillis()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Integer division truncates, so 2999 ms is reported as 2 seconds.
        val seconds = (System.currentTimeMillis() - startedAt) / 1000
        scope.launch {
            // Any exception from the id lookup or the request is caught and dropped, and that
            // stretch goes unreported.
            runCatching { userApi.logAppTime(AppTimeDto(appSettingsRepository.getOrCreateAppInstanceId(), seconds)) }
        }
    }
}
