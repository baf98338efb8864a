/*
 * Dagger factory for the family product sheet's view model. It takes the Crashlytics logger and
 * the user repository from their providers at the moment each instance is built.
 */
package familyproduct

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

/** Builds a new FamilyProductInfoViewModelImpl on each get(). */
class FamilyProductInfoViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
) : Factory<FamilyProductInfoViewModelImpl> {
    override fun get() = FamilyProductInfoViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get())
}
