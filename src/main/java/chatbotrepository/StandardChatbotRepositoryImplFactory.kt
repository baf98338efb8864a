/*
 * Dagger factory that wraps the provider's StandardChatbotApi in a new
 * StandardChatbotRepositoryImpl on each get().
 */
package chatbotrepository

import api.StandardChatbotApi
import dagger.internal.Factory
import javax.inject.Provider

class StandardChatbotRepositoryImplFactory(
    private val standardChatbotApiProvider: Provider<StandardChatbotApi>
) : Factory<StandardChatbotRepositoryImpl> {
    override fun get(): StandardChatbotRepositoryImpl = StandardChatbotRepositoryImpl(standardChatbotApiProvider.get())
}
