/*
 * Creates TermsAndConditionsViewModelImpl for dependency injection, passing crash logging, the
 * user repository, four URLs and analytics.
 */
package termsandconditions

import analytics.Analytics
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import terms.TermsAndConditionsViewModelImpl
import user.UserRepository

class TermsAndConditionsViewModel_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val termsUrlProvider: Provider<String>,
    private val privacyPolicyUrlProvider: Provider<String>,
    private val publicAdministrationTermsUrlProvider: Provider<String>,
    private val publicAdministrationPrivacyPolicyUrlProvider: Provider<String>,
    private val analyticsProvider: Provider<Analytics>,
) : Factory<TermsAndConditionsViewModelImpl> {

    /**
     * All four URL providers are Provider<String>, so only their position assigns each role:
     * terms, privacy policy, then the public-administration terms and privacy policy. Swapping two
     * would open the wrong page with no compile error.
     */
    override fun get(): TermsAndConditionsViewModelImpl = TermsAndConditionsViewModelImpl(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        termsUrlProvider.get(),
        privacyPolicyUrlProvider.get(),
        publicAdministrationTermsUrlProvider.get(),
        publicAdministrationPrivacyPolicyUrlProvider.get(),
        analyticsProvider.get(),
    )
}
