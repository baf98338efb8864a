/*
 * Wires six Dagger providers into ShopSharedViewModelImpl's constructor. get() resolves each of
 * them at call time and passes the values on by position.
 */
package shop

import analytics.Analytics
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import eventbus.EventBus
import javax.inject.Provider
import login.Authenticator
import login.DeviceRegisterImpl
import user.UserRepository

/** Builds a new ShopSharedViewModelImpl on each get(). */
class ShopSharedViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val authenticatorProvider: Provider<Authenticator>,
    private val analyticsProvider: Provider<Analytics>,
    private val deviceRegisterProvider: Provider<DeviceRegisterImpl>,
    private val eventBusProvider: Provider<EventBus>,
) : Factory<ShopSharedViewModelImpl> {
    /**
     * The order must match the constructor: crashlytics, user repository, authenticator,
     * analytics, device register, event bus. Each type is distinct, so a wrong order fails to
     * compile.
     */
    override fun get() = ShopSharedViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), authenticatorProvider.get(), analyticsProvider.get(),
        deviceRegisterProvider.get(), eventBusProvider.get()
    )
}
