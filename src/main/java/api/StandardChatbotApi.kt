package api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The scripted chatbot on the main backend. [sessionId] is the chatbot's session
 * ([com.belriria.student.feature.dashboard.learning.chatbot.StandardChatbot.gptSessionId]); the
 * server keeps each user's place in the script.
 */
interface StandardChatbotApi {
    @POST("chatbot-sessions/{sessionId}/messages")
    suspend fun sendMessage(
        @Path("sessionId") sessionId: String,
        @Body request: ChatbotMessageRequestDto
    ): StandardChatbotResponseDto
}
