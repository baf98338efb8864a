package api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The AI chatbot on the main backend: conversation turns and the correction of a learner's message.
 */
interface AiChatbotApi {
    @POST("ai-chatbot-sessions/{sessionId}/messages")
    suspend fun sendMessage(
        @Path("sessionId") sessionId: String,
        @Body request: ChatbotMessageRequestDto
    ): AiChatbotResponseDto

    @POST("language-corrections")
    suspend fun correctLanguage(@Body request: LanguageCorrectionRequestDto): LanguageCorrectionDto
}
