package api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT

/** The user's settings kept by the backend: on/off flags by key name, and the language level. */
interface UserSettingsApi {

    @GET("users/me/settings")
    suspend fun getSettings(): UserSettingsDto

    /** Changes only the flags it sends. */
    @PATCH("users/me/settings")
    suspend fun updateSettings(@Body request: UserSettingsDto): Response<Unit>

    @PUT("users/me/level")
    suspend fun updateLevel(@Body request: LevelDto): Response<Unit>
}

data class UserSettingsDto(val settings: Map<String, Boolean>)

data class LevelDto(val level: Int)
