/*
 * A Dagger factory that builds a new AppTimeLoggerImpl on each get(), taking the scope, the user
 * API and the settings repository from their providers at that moment.
 */
package timelogger

import api.UserApi
import app.settings.flows.AppSettingsRepository
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class AppTimeLoggerImplFactory(
    private val scopeProvider: Provider<CoroutineScope>,
    private val userApiProvider: Provider<UserApi>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>
) : Factory<TimeLogger> {
    /**
     * The return type narrows the declared Factory<TimeLogger> to the concrete class.
     */
    override fun get(): AppTimeLoggerImpl =
        AppTimeLoggerImpl(scopeProvider.get(), userApiProvider.get(), appSettingsRepositoryProvider.get())
}
