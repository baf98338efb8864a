/*
 * Builds the drop-down notification view model from a crash logger provider and a user repository
 * provider.
 */
package notification

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

class DropDownNotificationViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
) : Factory<DropDownNotificationViewModelImpl> {
    /**
     * Each get() makes a new view model.
     */
    override fun get() = DropDownNotificationViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get())
}
