/*
 * Builds a UserSettingsRepositoryImpl from providers of the settings API and the preferences
 * store.
 */
package usersettings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import api.UserSettingsApi
import dagger.internal.Factory
import javax.inject.Provider

class UserSettingsRepositoryImplFactory(
    private val userSettingsApiProvider: Provider<UserSettingsApi>,
    private val dataStoreProvider: Provider<DataStore<Preferences>>
) : Factory<UserSettingsRepository> {
    /**
     * Each call reads both providers and returns a new instance.
     */
    override fun get(): UserSettingsRepositoryImpl = UserSettingsRepositoryImpl(userSettingsApiProvider.get(), dataStoreProvider.get())
}
