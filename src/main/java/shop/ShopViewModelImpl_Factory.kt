/*
 * Builds a ShopViewModelImpl by resolving its seven Dagger providers each time get() is called and
 * passing the values to the constructor.
 */
package shop

import analytics.Analytics
import app.billing.BillingViewModel
import app.settings.flows.AppSettingsRepository
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

/** Builds a new ShopViewModelImpl on each get(). */
class ShopViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val productRepositoryProvider: Provider<BillingViewModel>,
    private val analyticsProvider: Provider<Analytics>,
    private val termsUrlProvider: Provider<String>,
    private val privacyUrlProvider: Provider<String>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
) : Factory<ShopViewModelImpl> {
    /**
     * The arguments are positional and must follow the constructor's order. The terms URL and the
     * privacy URL are both Strings, so swapping termsUrlProvider and privacyUrlProvider would
     * still compile but give each link the other's address.
     */
    override fun get() = ShopViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), productRepositoryProvider.get(), analyticsProvider.get(),
        termsUrlProvider.get(), privacyUrlProvider.get(), appSettingsRepositoryProvider.get()
    )
}
