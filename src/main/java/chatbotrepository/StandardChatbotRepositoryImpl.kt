/*
 * Sends one standard chatbot turn through StandardChatbotApi and maps its reply to
 * StandardChatbotResponseModel.
 */
package chatbotrepository

import api.ChatbotMessageRequestDto
import api.StandardChatbotApi
import api.toModel
import app.chatbot.ChatControlAction
import app.chatbot.model.StandardChatbotResponseModel

class StandardChatbotRepositoryImpl(
    private val standardChatbotApi: StandardChatbotApi
) : StandardChatbotRepository {
    /**
     * Action and message share one request body; nothing here catches, so API errors reach the
     * caller.
     */
    override suspend fun continueConversation(
        sessionId: String,
        chatControlerAction: ChatControlAction?,
        message: String?
    ): StandardChatbotResponseModel =
        standardChatbotApi.sendMessage(sessionId, ChatbotMessageRequestDto(chatControlerAction, message)).toModel()
}
