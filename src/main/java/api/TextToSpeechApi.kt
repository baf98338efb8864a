package api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The text-to-speech service; it is called with an API key instead of the user's token.
 */
interface TextToSpeechApi {
    @POST("speech-syntheses")
    suspend fun synthesize(
        @Query("key") apiKey: String,
        @Body request: SpeechSynthesisRequestDto
    ): SpeechSynthesisDto
}
