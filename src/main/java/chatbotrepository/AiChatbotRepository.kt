/*
 * Sends one AI chatbot turn to the server and maps the reply to AiChatbotResponseModel.
 */
package chatbotrepository

import api.AiChatbotApi
import api.ChatbotMessageRequestDto
import api.toModel
import app.chatbot.ChatControlAction
import app.chatbot.model.AiChatbotResponseModel
import com.belriria.student.feature.dashboard.learning.chatbot.AiChatbot

class AiChatbotRepository(
    private val aiChatbotApi: AiChatbotApi
) : ChatbotRepository<AiChatbot> {
    /**
     * Action and message travel in one request body, either may be null; the return type narrows
     * the interface's ChatbotResponseModel.
     */
    override suspend fun continueConversation(
        sessionId: String,
        chatControlerAction: ChatControlAction?,
        message: String?
    ): AiChatbotResponseModel =
        aiChatbotApi.sendMessage(sessionId, ChatbotMessageRequestDto(chatControlerAction, message)).toModel()
}
