package api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceApi {

    /** Registers this device's push token for the signed-in user. */
    @POST("devices")
    suspend fun register(@Body request: DeviceRegistrationDto): Response<Unit>
}

data class DeviceRegistrationDto(val pushToken: String, val deviceName: String, val platform: String)
