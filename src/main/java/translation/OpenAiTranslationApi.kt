package translation

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Translation by OpenAI through the main backend, which identifies the user by token.
 */
interface OpenAiTranslationApi {
    @POST("ai-translations")
    suspend fun translate(@Body request: TranslationRequestDto): TranslationDto
}
