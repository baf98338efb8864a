/*
 * Builds a SalesViewModelImpl from injected providers.
 */
package app.sales

import analytics.Analytics
import app.billing.BillingViewModel
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import notification.NotificationRepository
import subscription.SubscriptionRepository
import user.UserRepository

/** Builds a new SalesViewModelImpl on each get(). */
class SalesViewModelImplFactory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val productRepositoryProvider: Provider<BillingViewModel>,
    private val subscriptionRepositoryProvider: Provider<SubscriptionRepository>,
    private val notificationRepositoryProvider: Provider<NotificationRepository>,
    private val applicationScopeProvider: Provider<CoroutineScope>,
    private val termsUrlProvider: Provider<String>,
    private val privacyUrlProvider: Provider<String>,
    private val analyticsProvider: Provider<Analytics>,
) : Factory<SalesViewModelImpl> {
    /**
     * The terms and privacy URL providers both supply a String, so swapping them would still
     * compile. The order here must match the constructor, with terms before privacy.
     */
    override fun get() = SalesViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), productRepositoryProvider.get(),
        subscriptionRepositoryProvider.get(), notificationRepositoryProvider.get(), applicationScopeProvider.get(),
        termsUrlProvider.get(), privacyUrlProvider.get(), analyticsProvider.get()
    )
}
