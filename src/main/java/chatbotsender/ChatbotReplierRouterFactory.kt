/*
 * Dagger factory that builds a new ChatbotReplierRouter on each get() from the user, resource and
 * both chatbot repositories' providers.
 */
package chatbotsender

import app.chatbot.reply.ChatbotReplierRouter
import chatbotrepository.AiChatbotRepository
import chatbotrepository.StandardChatbotRepository
import dagger.internal.Factory
import javax.inject.Provider
import resources.ResourceProvider
import user.UserRepository

/**
 * All four providers are out-projected, so providers of subtypes, such as
 * StandardChatbotRepositoryImpl, also fit.
 */
class ChatbotReplierRouterFactory(
    private val userRepositoryProvider: Provider<out UserRepository>,
    private val resourceProvider: Provider<out ResourceProvider>,
    private val standardChatbotRepositoryProvider: Provider<out StandardChatbotRepository>,
    private val aiChatbotRepositoryProvider: Provider<out AiChatbotRepository>
) : Factory<ChatbotReplierRouter> {
    override fun get() = ChatbotReplierRouter(
        userRepositoryProvider.get(), resourceProvider.get(), standardChatbotRepositoryProvider.get(), aiChatbotRepositoryProvider.get()
    )
}
