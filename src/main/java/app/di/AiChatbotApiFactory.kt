/*
 * Creates the chatbot API from the Retrofit instance the provider gives, and fails with a
 * provides-null error if creation returns null.
 */
package app.di

import api.AiChatbotApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class AiChatbotApiFactory(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<AiChatbotApi> {
    override fun get(): AiChatbotApi =
        Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(AiChatbotApi::class.java))
}
