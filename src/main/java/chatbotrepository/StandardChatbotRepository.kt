/*
 * Narrows ChatbotRepository for the standard chatbot so callers get StandardChatbotResponseModel
 * without a cast.
 */
package chatbotrepository

import app.chatbot.ChatControlAction
import app.chatbot.model.StandardChatbotResponseModel
import com.belriria.student.feature.dashboard.learning.chatbot.StandardChatbot

interface StandardChatbotRepository : ChatbotRepository<StandardChatbot> {
    /**
     * Allowed since StandardChatbotResponseModel is a ChatbotResponseModel.
     */
    override suspend fun continueConversation(
        sessionId: String,
        chatControlerAction: ChatControlAction?,
        message: String?
    ): StandardChatbotResponseModel
}
