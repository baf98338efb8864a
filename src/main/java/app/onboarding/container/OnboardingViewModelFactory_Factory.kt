/*
 * Builds a new onboarding view model for Dagger from the crash logger and user repository on each
 * get().
 */
package app.onboarding.container

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import onboarding.OnboardingViewModel
import user.UserRepository

class OnboardingViewModelFactory_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
) : Factory<OnboardingViewModel> {
    override fun get(): OnboardingViewModel = OnboardingViewModel(crashlyticsProvider.get(), userRepositoryProvider.get())
}
