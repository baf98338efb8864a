/*
 * A Dagger factory that builds a new UserRepositoryImpl on each get(), taking the DAO, the user
 * API, the user settings and the app settings from their providers.
 */
package user

import api.UserApi
import app.persistence.user.UserDao
import app.settings.flows.AppSettingsRepository
import dagger.internal.Factory
import javax.inject.Provider
import usersettings.UserSettingsRepository

class UserRepositoryImplFactory(
    private val userDaoProvider: Provider<UserDao>,
    private val userApiProvider: Provider<UserApi>,
    private val userSettingsRepositoryProvider: Provider<UserSettingsRepository>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>
) : Factory<UserRepositoryImpl> {
    /**
     * Each call makes a separate repository; sharing one instance depends on the component's
     * scoping, not on this factory.
     */
    override fun get(): UserRepositoryImpl = UserRepositoryImpl(
        userDaoProvider.get(), userApiProvider.get(), userSettingsRepositoryProvider.get(), appSettingsRepositoryProvider.get()
    )
}
