/*
 * Dagger factory that reads both providers on every get() and builds a new InfoViewModelImpl from
 * them, in the constructor's order.
 */
package billinginfo

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

/** Builds a new InfoViewModelImpl on each get(). */
class InfoViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
) : Factory<InfoViewModelImpl> {
    override fun get() = InfoViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get())
}
