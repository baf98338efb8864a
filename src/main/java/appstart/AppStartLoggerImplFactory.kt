/*
 * Supplies AppStartLoggerImpl to the dependency graph; each get() reads all four providers in
 * constructor order and returns a new logger.
 */
package appstart

import api.UserApi
import app.settings.flows.AppSettingsRepository
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class AppStartLoggerImplFactory(
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
    private val userApiProvider: Provider<UserApi>,
    private val scopeProvider: Provider<CoroutineScope>,
    private val crashlyticsProvider: Provider<CrashlyticsLogger>
) : Factory<AppStartLoggerImpl> {
    /**
     * The scope is read here too, so the logger launches on whichever scope the provider gives at
     * this call.
     */
    override fun get(): AppStartLoggerImpl = AppStartLoggerImpl(
        appSettingsRepositoryProvider.get(), userApiProvider.get(), scopeProvider.get(), crashlyticsProvider.get()
    )
}
