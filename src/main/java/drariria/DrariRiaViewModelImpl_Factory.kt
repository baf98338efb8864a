/*
 * Builds a new DrariRiaViewModel on each get(), resolving its six providers at that moment. The
 * TaskScheduler arrives through learningTimerProvider and is passed as the fifth constructor
 * argument.
 */
package drariria

import analytics.Analytics
import app.clock.TaskScheduler
import app.settings.flows.AppSettingsRepository
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository
import usersettings.UserSettingsRepository

class DrariRiaViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
    private val userSettingsRepositoryProvider: Provider<UserSettingsRepository>,
    private val learningTimerProvider: Provider<TaskScheduler>,
    private val analyticsProvider: Provider<Analytics>,
) : Factory<DrariRiaViewModel> {
    /**
     * Arguments follow the constructor's order; each provider is read once per view model built.
     */
    override fun get(): DrariRiaViewModel = DrariRiaViewModel(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        appSettingsRepositoryProvider.get(),
        userSettingsRepositoryProvider.get(),
        learningTimerProvider.get(),
        analyticsProvider.get(),
    )
}
