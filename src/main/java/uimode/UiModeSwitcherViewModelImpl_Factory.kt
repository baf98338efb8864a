/*
 * A Dagger factory that creates a new UI mode switcher view model on each get(), giving the logger
 * and user repository to the base class and the switcher to the item list.
 */
package uimode

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

class UiModeSwitcherViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val uiModeSwitcherProvider: Provider<UiModeSwitcher>,
) : Factory<UiModeSwitcherViewModelImpl> {
    override fun get(): UiModeSwitcherViewModelImpl =
        UiModeSwitcherViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), uiModeSwitcherProvider.get())
}
