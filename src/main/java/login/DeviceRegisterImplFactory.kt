package login

import app.settings.flows.AppSettingsRepository
import dagger.internal.Factory
import device.DeviceRepository
import javax.inject.Provider

class DeviceRegisterImplFactory(
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
    private val deviceRepositoryProvider: Provider<DeviceRepository>
) : Factory<DeviceRegisterImpl> {
    override fun get(): DeviceRegisterImpl = DeviceRegisterImpl(appSettingsRepositoryProvider.get(), deviceRepositoryProvider.get())
}
