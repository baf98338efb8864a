/*
 * Creates DebugHomeViewModelImpl for Dagger. Every get() resolves the crash logger, user
 * repository, locale controller, flavor and clipboard providers again.
 */
package debughome

import clipboard.ClipboardManagerWrapper
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import flavor.Flavor
import javax.inject.Provider
import locale.OnboardingNavigator
import user.UserRepository

class DebugHomeViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val appLocaleControllerProvider: Provider<OnboardingNavigator>,
    private val flavorProvider: Provider<Flavor>,
    private val clipboardProvider: Provider<ClipboardManagerWrapper>,
) : Factory<DebugHomeViewModelImpl> {
    /**
     * Each call builds a separate view model, with arguments in constructor order.
     */
    override fun get(): DebugHomeViewModelImpl = DebugHomeViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), appLocaleControllerProvider.get(),
        flavorProvider.get(), clipboardProvider.get()
    )
}
