/*
 * Builds a SettingsSharedViewModelImpl whenever get() is called, resolving each provider it passes
 * on at that moment.
 */
package settingsshared

import analytics.Analytics
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import eventbus.EventBus
import javax.inject.Provider
import login.Authenticator
import login.DeviceRegisterImpl
import user.UserRepository

class SettingsSharedViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val authenticatorProvider: Provider<Authenticator>,
    private val deviceRegisterProvider: Provider<DeviceRegisterImpl>,
    @Suppress("unused") private val analyticsProvider: Provider<Analytics>,
    private val eventBusProvider: Provider<EventBus>,
) : Factory<SettingsSharedViewModelImpl> {
    /**
     * The arguments are positional and must match the constructor: crashlytics, user repository,
     * authenticator, device register, event bus. Their types all differ, so a misplaced one fails
     * to compile.
     */
    override fun get(): SettingsSharedViewModelImpl = SettingsSharedViewModelImpl(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        authenticatorProvider.get(),
        deviceRegisterProvider.get(),
        eventBusProvider.get(),
    )
}
