package device

import kotlinx.coroutines.flow.Flow

interface DeviceRepository {

    /** Registers this device with [pushToken] for the signed-in user; emits once done. */
    fun register(pushToken: String): Flow<Unit>
}
