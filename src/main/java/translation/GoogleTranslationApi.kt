package translation

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The Google translation service; it is called with an API key instead of the user's token.
 */
interface GoogleTranslationApi {
    @POST("translations")
    suspend fun translate(
        @Query("key") apiKey: String,
        @Body request: TranslationRequestDto
    ): TranslationDto
}
