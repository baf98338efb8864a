package chatbotrepository

import app.chatbot.ChatControlAction
import app.chatbot.model.ChatbotResponseModel
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot

/**
 * The server side of a conversation with a chatbot of kind [T].
 */
interface ChatbotRepository<T : Chatbot> {
    /**
     * Sends the learner's [message] and/or [chatControlerAction] in the conversation [sessionId]
     * and returns the chatbot's reply.
     */
    suspend fun continueConversation(
        sessionId: String,
        chatControlerAction: ChatControlAction?,
        message: String?
    ): ChatbotResponseModel
}
