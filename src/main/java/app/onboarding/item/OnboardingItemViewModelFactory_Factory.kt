/*
 * Builds the onboarding item view model for Dagger from seven providers: six are resolved on each
 * get(), and the language-code provider is passed as it is.
 */
package app.onboarding.item

import analytics.Analytics
import app.settings.flows.AppSettingsRepository
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemViewModelImpl
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import resources.ResourceProvider
import user.UserRepository
import vibration.VibrationHelper

class OnboardingItemViewModelFactory_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val analyticsProvider: Provider<Analytics>,
    private val currentLanguageCodeProvider: Provider<String>,
    private val vibratorProvider: Provider<VibrationHelper>,
) : Factory<OnboardingItemViewModelImpl> {

    /**
     * The argument order follows the constructor, not the field order: crash logger, the
     * unresolved language-code Provider, user repository, vibration helper, analytics, resources,
     * then app settings.
     */
    override fun get(): OnboardingItemViewModelImpl = OnboardingItemViewModelImpl(
        crashlyticsProvider.get(),
        currentLanguageCodeProvider,
        userRepositoryProvider.get(),
        vibratorProvider.get(),
        analyticsProvider.get(),
        resourceProvider.get(),
        appSettingsRepositoryProvider.get(),
    )
}
