/*
 * Builds the preferences DataStore behind the app's user settings.
 */
package app.di

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import javax.inject.Provider
import dagger.internal.Factory

class PreferencesDataStoreProvider(
    private val module: AppModule,
    private val applicationProvider: Provider<Application>
) : Factory<DataStore<Preferences>> {
    /**
     * A new DataStore object is created on each get(); the file lambda runs lazily, on first read
     * or write.
     */
    override fun get(): DataStore<Preferences> = PreferenceDataStoreFactory.create {
        // Resolves to files/datastore/user_settings.preferences_pb in the app's private storage.
        applicationProvider.get().preferencesDataStoreFile("user_settings")
    }
}
