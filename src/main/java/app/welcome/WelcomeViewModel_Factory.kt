/*
 * Supplies WelcomeViewModelImpl to the dependency graph from four providers.
 */
package app.welcome

import analytics.Analytics
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository
import welcome.WelcomeViewModelImpl

class WelcomeViewModel_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val analyticsProvider: Provider<Analytics>,
    private val currentLanguageCodeProvider: Provider<String>,
) : Factory<WelcomeViewModelImpl> {

    /**
     * Unlike the other three, the language-code provider is passed on as it is, not read, so the
     * code is read only when the view model asks the provider for it.
     */
    override fun get(): WelcomeViewModelImpl = WelcomeViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), analyticsProvider.get(), currentLanguageCodeProvider
    )
}
