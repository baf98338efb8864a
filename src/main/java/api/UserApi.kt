/*
 * Most calls return a full UserDto, so the caller gets the current user right after a sign-in or a
 * change. Calls that return Response<Unit> report only their status. A public-administration
 * sign-in takes two steps: startPublicAdministrationLogin trades the deep-link token for a poll
 * token, and getPublicAdministrationLogin then fetches the user with that poll token.
 */
package api

import level.LevelInfo
import results.LearningResults
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** Sign-in, the user's profile and progress, and usage reports on the main API. */
interface UserApi {

    /**
     * Signs in with any provider described by the request and returns the resulting user.
     */
    @POST("users/login")
    suspend fun login(@Body request: LoginRequestDto): UserDto

    /**
     * Signs in with a DKT ID token instead of a LoginRequestDto.
     */
    @POST("users/login/dkt")
    suspend fun loginWithDkt(@Body request: DktLoginRequestDto): UserDto

    /** 201 with a poll token; 204 when the token belongs to no public-administration account. */
    @POST("users/public-administration-logins")
    suspend fun startPublicAdministrationLogin(@Body request: PublicAdministrationLoginRequestDto): Response<PollTokenDto>

    /**
     * The second public-administration step, called with the poll token from the first one.
     */
    @GET("users/public-administration-logins/{pollToken}")
    suspend fun getPublicAdministrationLogin(@Path("pollToken") pollToken: String): UserDto

    /**
     * Trades a Neptun auth token for a sign-in token; this call returns no user.
     */
    @POST("users/neptun-tokens")
    suspend fun requestNeptunToken(@Body request: NeptunTokenRequestDto): TokenDto

    /**
     * The user the stored token belongs to.
     */
    @GET("users/me")
    suspend fun getUser(): UserDto

    /** The user whom [token] belongs to, whatever token is stored. */
    @GET("users/me")
    suspend fun getUserByToken(@Header("Forced-Auth-Token") token: String): UserDto

    /**
     * Returns only a status and no user.
     */
    @DELETE("users/me")
    suspend fun deleteUser(): Response<Unit>

    /**
     * Returns the user with both consents as they now stand.
     */
    @PUT("users/me/consents")
    suspend fun updateConsents(@Body request: ConsentsDto): UserDto

    /**
     * Returns no user, so the user is not refreshed by this call, unlike updateLanguagePair.
     */
    @PUT("users/me/target-language")
    suspend fun updateTargetLanguage(@Body request: LanguageCodeDto): Response<Unit>

    /**
     * Like updateTargetLanguage, this returns no user.
     */
    @PUT("users/me/source-language")
    suspend fun updateSourceLanguage(@Body request: LanguageCodeDto): Response<Unit>

    /**
     * Sets both languages in one call and returns the updated user.
     */
    @PUT("users/me/language-pair")
    suspend fun updateLanguagePair(@Body request: LanguagePairDto): UserDto

    /**
     * Adds the request's increase to the progress and returns the updated user.
     */
    @POST("users/me/progress")
    suspend fun increaseProgress(@Body request: ProgressIncreaseDto): UserDto

    /**
     * The progress for each language.
     */
    @GET("users/me/progress")
    suspend fun getProgress(): ProfileProgressDto

    /**
     * The user's learning results.
     */
    @GET("users/me/learning-results")
    suspend fun getLearningResults(): LearningResults

    /** Level [level] of the user's course, with the last level of its area. */
    @GET("levels/{level}")
    suspend fun getLevelInfo(@Path("level") level: Int): LevelInfo

    /**
     * Reports one app start for the install id; returns only a status.
     */
    @POST("users/me/app-starts")
    suspend fun logAppStart(@Body request: AppStartDto): Response<Unit>

    /**
     * Reports the foreground seconds for the install id.
     */
    @POST("users/me/app-times")
    suspend fun logAppTime(@Body request: AppTimeDto): Response<Unit>

    /**
     * Reports the learning seconds since the last report and returns today's used and remaining
     * time.
     */
    @POST("users/me/learning-times")
    suspend fun syncLearningTime(@Body request: LearningTimeDto): LearningTimeStatusDto
}
