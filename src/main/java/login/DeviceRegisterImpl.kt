package login

import app.settings.flows.AppSettingsRepository
import device.DeviceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** Registers this device's push token for the user who just signed in. */
class DeviceRegisterImpl(
    private val appSettingsRepository: AppSettingsRepository,
    private val deviceRepository: DeviceRepository,
) {
    /** Ends at once while the device has no push token yet; the push service registers it then. */
    fun register(): Flow<Unit> = flow {
        val pushToken = appSettingsRepository.getDeviceToken()
        if (pushToken.isNotEmpty()) emitAll(deviceRepository.register(pushToken))
    }
}
