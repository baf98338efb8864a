/*
 * Supplies a new AppSettingsRepository on each get(), over the data store and id generator the
 * providers return.
 */
package appsettings

import androidx.datastore.core.DataStore
import app.settings.flows.AppSettingsRepository
import app.settings.store.AppSettings
import dagger.internal.Factory
import javax.inject.Provider
import uniqueid.UniqueIdGenerator

class AppSettingsRepositoryImplFactory(
    private val uniqueIdGeneratorProvider: Provider<UniqueIdGenerator>,
    private val dataStoreProvider: Provider<DataStore<AppSettings>>
) : Factory<AppSettingsRepository> {
    /**
     * The constructor takes the data store first and the id generator second, the reverse of this
     * factory's own order.
     */
    override fun get(): AppSettingsRepository = AppSettingsRepository(dataStoreProvider.get(), uniqueIdGeneratorProvider.get())
}
