package api

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The OpenAI service: transcription of recorded speech, guided by a prompt.
 */
interface OpenAiApi {
    @POST("transcriptions")
    suspend fun transcribe(@Body request: TranscriptionRequestDto): TranscriptionDto
}
