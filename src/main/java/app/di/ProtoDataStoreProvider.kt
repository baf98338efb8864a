/*
 * Builds the DataStore that holds AppSettings, encoded and decoded by AppSettingsSerializer.
 */
package app.di

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import app.settings.store.AppSettings
import app.settings.store.AppSettingsSerializer
import javax.inject.Provider
import dagger.internal.Factory

class ProtoDataStoreProvider(
    private val module: AppModule,
    private val applicationProvider: Provider<Application>
) : Factory<DataStore<AppSettings>> {
    /**
     * A new DataStore object is made on each get(); the file lambda runs only on first access.
     */
    override fun get(): DataStore<AppSettings> = DataStoreFactory.create(AppSettingsSerializer) {
        // Resolves to files/datastore/app_settings.json in the app's private storage.
        applicationProvider.get().dataStoreFile("app_settings.json")
    }
}
