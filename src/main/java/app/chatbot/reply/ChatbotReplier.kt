/*
 * Contract for producing chatbot answers as a flow, plus a factory that picks the replier
 * implementation for a chatbot.
 */
package app.chatbot.reply

import app.chatbot.ChatbotAnswer
import app.chatbot.OutgoingMessage
import kotlinx.coroutines.flow.Flow
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot

interface ChatbotReplier {
    fun reply(outgoingMessage: OutgoingMessage, progress: Int, sessionId: String): Flow<ChatbotAnswer>

    fun interface ChatbotReplierFactory {
        fun create(chatbot: Chatbot): BaseChatbotReplier<*, *>
    }
}
