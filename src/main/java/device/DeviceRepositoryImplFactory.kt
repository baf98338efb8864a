/*
 * Builds a DeviceRepositoryImpl for Dagger from its three providers.
 */
package device

import api.DeviceApi
import app.settings.flows.AppSettingsRepository
import dagger.internal.Factory
import javax.inject.Provider

class DeviceRepositoryImplFactory(
    private val deviceApiProvider: Provider<DeviceApi>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
    private val deviceNameProvider: Provider<String>
) : Factory<DeviceRepositoryImpl> {
    /**
     * Each call takes fresh values from every provider and builds a new repository; nothing is
     * cached here.
     */
    override fun get(): DeviceRepositoryImpl = DeviceRepositoryImpl(deviceApiProvider.get(), appSettingsRepositoryProvider.get(), deviceNameProvider.get())
}
