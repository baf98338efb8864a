/*
 * Builds the third-party login view model for Dagger from four providers on each get().
 */
package app.login

import analytics.Analytics
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginViewModelImpl
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

class ThirdPartyLoginViewModelFactory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val analyticsProvider: Provider<Analytics>,
    private val currentLanguageCodeProvider: Provider<String>,
) : Factory<ThirdPartyLoginViewModelImpl> {

    /**
     * The language-code Provider is passed in unresolved, so the view model reads the code only
     * when it calls get() on it.
     */
    override fun get(): ThirdPartyLoginViewModelImpl = ThirdPartyLoginViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), analyticsProvider.get(), currentLanguageCodeProvider
    )
}
