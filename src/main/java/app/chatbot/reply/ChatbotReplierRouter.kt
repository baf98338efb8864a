/*
 * Picks a replier by the chatbot's runtime type, wiring it with the shared user repository, the
 * resource provider and the repository matching the chatbot kind.
 */
package app.chatbot.reply

import app.chatbot.reply.ChatbotReplier.ChatbotReplierFactory
import chatbotrepository.AiChatbotRepository
import chatbotrepository.StandardChatbotRepository
import resources.ResourceProvider
import user.UserRepository
import com.belriria.student.feature.dashboard.learning.chatbot.AiChatbot
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.feature.dashboard.learning.chatbot.StandardChatbot

class ChatbotReplierRouter(
    private val userRepository: UserRepository,
    private val resourceProvider: ResourceProvider,
    private val standardChatbotRepository: StandardChatbotRepository,
    private val aiChatbotRepository: AiChatbotRepository
): ChatbotReplierFactory {
    /**
     * The when has no else branch, so a new Chatbot subtype needs its own branch here. AiChatbot
     * is served by LanguageCodeResolver with the AI repository.
     */
    override fun create(chatbot: Chatbot): BaseChatbotReplier<*, *> = when (chatbot) {
        is StandardChatbot -> StandardChatbotReplier(userRepository, standardChatbotRepository, chatbot, resourceProvider)
        is AiChatbot -> LanguageCodeResolver(userRepository, aiChatbotRepository, chatbot, resourceProvider)
    }
}
