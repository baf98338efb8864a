/*
 * Resolves the logger, user repository and event bus from their providers at each call, so the
 * view model gets what those bindings hold at that moment.
 */
package discountsuccess

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import eventbus.EventBus
import javax.inject.Provider
import user.UserRepository

/** Builds a new DiscountSuccessViewModelImpl on each get(). */
class DiscountSuccessViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val eventBusProvider: Provider<EventBus>,
) : Factory<DiscountSuccessViewModelImpl> {
    /**
     * Arguments follow the constructor's order: logger, repository, event bus.
     */
    override fun get() =
        DiscountSuccessViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), eventBusProvider.get())
}
