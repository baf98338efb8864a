/*
 * A Dagger factory that builds a new update-version view model on each get() from the crash logger
 * and user repository providers, both of which BaseViewModel needs.
 */
package updateversion

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

class UpdateVersionViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
) : Factory<UpdateVersionViewModelImpl> {
    override fun get(): UpdateVersionViewModelImpl =
        UpdateVersionViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get())
}
