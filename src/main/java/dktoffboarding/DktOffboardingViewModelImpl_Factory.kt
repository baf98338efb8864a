/*
 * Creates a new DktOffboardingViewModelImpl on each get() from the crash logger and user
 * repository its providers return at that call.
 */
package dktoffboarding

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

class DktOffboardingViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
) : Factory<DktOffboardingViewModelImpl> {
    override fun get(): DktOffboardingViewModelImpl = DktOffboardingViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get())
}
