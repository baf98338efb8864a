/*
 * Dagger factory for the institutional shared view model. get() builds a new
 * InstitutionalUserSharedViewModelImpl on every call, resolving each of its five providers at that
 * moment, and returns it as the abstract InstitutionalUserSharedViewModel.
 */
package app.institutionaluser

import analytics.Analytics
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import login.Authenticator
import login.DeviceRegisterImpl
import user.UserRepository

class InstitutionalUserSharedViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val authenticatorProvider: Provider<Authenticator>,
    private val deviceRegisterProvider: Provider<DeviceRegisterImpl>,
    private val analyticsProvider: Provider<Analytics>,
) : Factory<InstitutionalUserSharedViewModel> {
    override fun get(): InstitutionalUserSharedViewModel = InstitutionalUserSharedViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), authenticatorProvider.get(),
        deviceRegisterProvider.get(), analyticsProvider.get()
    )
}
