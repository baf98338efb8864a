/*
 * Hands Dagger a VerifyPendingPurchaseWorker.Factory built from five providers. Each get()
 * resolves every provider again, so each worker factory receives the billing view model, user
 * repository, crash logger, analytics and app settings that the graph supplies at that moment.
 */
package com.belriria.student.worker.verify_pending_purchase

import analytics.Analytics
import app.billing.BillingViewModel
import app.settings.flows.AppSettingsRepository
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

class VerifyPendingPurchaseWorkerFactory(
    private val productRepositoryProvider: Provider<BillingViewModel>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val analyticsProvider: Provider<Analytics>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
) : Factory<VerifyPendingPurchaseWorker.Factory> {
    /**
     * The providers are read in the order of the worker factory's constructor parameters.
     */
    override fun get(): VerifyPendingPurchaseWorker.Factory = VerifyPendingPurchaseWorker.Factory(
        productRepositoryProvider.get(), userRepositoryProvider.get(), crashlyticsProvider.get(),
        analyticsProvider.get(), appSettingsRepositoryProvider.get()
    )
}
