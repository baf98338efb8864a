/*
 * Dagger factory giving a new AiChatbotRepository on each get(), over whatever AiChatbotApi the
 * provider returns.
 */
package chatbotrepository

import api.AiChatbotApi
import dagger.internal.Factory
import javax.inject.Provider

class AiChatbotRepositoryFactory(
    private val aiChatbotApiProvider: Provider<AiChatbotApi>
) : Factory<AiChatbotRepository> {
    override fun get(): AiChatbotRepository = AiChatbotRepository(aiChatbotApiProvider.get())
}
