/*
 * Sends the device's registration to the backend, then records the token locally.
 */
package device

import api.DeviceApi
import api.DeviceRegistrationDto
import app.settings.flows.AppSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** After a registration the push token is stored, and requests send it as Device-Token. */
class DeviceRepositoryImpl(
    private val deviceApi: DeviceApi,
    private val appSettingsRepository: AppSettingsRepository,
    private val deviceName: String,
) : DeviceRepository {

    /**
     * Cold flow: nothing is sent until it is collected, and each collection registers again.
     */
    override fun register(pushToken: String): Flow<Unit> = flow {
        deviceApi.register(DeviceRegistrationDto(pushToken, deviceName, PLATFORM))
        // Runs only once the API call has returned; if the call throws, the collector gets the
        // error and no token is saved.
        appSettingsRepository.setPushToken(pushToken)
        emit(Unit)
    }

    private companion object {
        const val PLATFORM = "android"
    }
}
