/*
 * Builds a ConsentModeSettingsViewModel for Dagger. Each get call takes a fresh value from all
 * four providers, so every call yields a new view model.
 */
package app.consent

import app.settings.flows.AppSettingsRepository
import com.google.firebase.analytics.FirebaseAnalytics
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

class ConsentModeSettingsViewModel_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
    private val firebaseAnalyticsProvider: Provider<FirebaseAnalytics>,
) : Factory<ConsentModeSettingsViewModel> {
    override fun get(): ConsentModeSettingsViewModel = ConsentModeSettingsViewModel(
        crashlyticsProvider.get(), userRepositoryProvider.get(), appSettingsRepositoryProvider.get(), firebaseAnalyticsProvider.get()
    )
}
