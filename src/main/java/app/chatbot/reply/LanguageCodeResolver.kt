package app.chatbot.reply

import app.chatbot.ChatControlAction
import app.chatbot.ChatbotAnswer
import app.chatbot.ConversationPhase
import app.chatbot.model.AiChatbotResponseModel
import chatbotrepository.AiChatbotRepository
import com.belriria.student.feature.dashboard.learning.chatbot.AiChatbot
import com.belriria.student.model.user.User
import resources.ResourceProvider
import user.UserRepository

/**
 * The AI chatbot's replier: the server answers every message and action. Once the conversation's
 * turns are used up, the help offers a restart instead of help with an answer.
 */
class LanguageCodeResolver(
    userRepository: UserRepository,
    chatbotRepository: AiChatbotRepository,
    chatbot: AiChatbot,
    resourceProvider: ResourceProvider
) : BaseChatbotReplier<AiChatbot, AiChatbotResponseModel>(userRepository, chatbotRepository, chatbot, resourceProvider) {

    override val chatbotAnswerFactoryByChatControlAction: Map<ChatControlAction, (User, Int, AiChatbot) -> ChatbotAnswer> =
        emptyMap()

    override fun buildAnswerFromModel(model: AiChatbotResponseModel): ChatbotAnswer = ChatbotAnswer(
        model.message.parseMessages(chatbot),
        model.progress,
        if (model.progress >= 100) helpActionsIfProgressMaxedOut else helpActionsIfProgressNotMaxedOut,
        emptyList(),
        ConversationPhase.BOT_ROUND
    )
}
