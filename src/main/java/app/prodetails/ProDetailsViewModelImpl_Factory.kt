package app.prodetails

import app.billing.BillingViewModel
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import prodetails.ProDetailsViewModel
import user.UserRepository

/** Takes the providers the pro details subcomponent hands; the screen needs no product repository. */
class ProDetailsViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    @Suppress("unused") private val productRepositoryProvider: Provider<BillingViewModel>,
) : Factory<ProDetailsViewModel> {
    override fun get(): ProDetailsViewModelImpl = ProDetailsViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get())
}
