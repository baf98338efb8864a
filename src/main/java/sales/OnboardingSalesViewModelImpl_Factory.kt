/*
 * Dagger factory that builds a new OnboardingSalesViewModelImpl on each get() from its five
 * providers.
 */
package sales

import analytics.Analytics
import app.billing.BillingViewModel
import app.settings.flows.AppSettingsRepository
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

class OnboardingSalesViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val productRepositoryProvider: Provider<BillingViewModel>,
    private val analyticsProvider: Provider<Analytics>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
) : Factory<OnboardingSalesViewModelImpl> {
    /**
     * Each provider is read once per call, in constructor order, so every view model gets what the
     * providers hand out at that moment.
     */
    override fun get(): OnboardingSalesViewModelImpl = OnboardingSalesViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), productRepositoryProvider.get(),
        analyticsProvider.get(), appSettingsRepositoryProvider.get()
    )
}
