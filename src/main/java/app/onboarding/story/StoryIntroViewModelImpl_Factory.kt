/*
 * Builds a StoryIntroViewModelImpl for Dagger, passing it the crash logger, the user repository
 * and the app settings repository taken from their providers.
 */
package app.onboarding.story

import app.settings.flows.AppSettingsRepository
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

class StoryIntroViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
) : Factory<StoryIntroViewModelImpl> {
    /**
     * Each call asks all three providers again, so whether two view models share an instance
     * depends on how those providers are scoped.
     */
    override fun get(): StoryIntroViewModelImpl =
        StoryIntroViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), appSettingsRepositoryProvider.get())
}
