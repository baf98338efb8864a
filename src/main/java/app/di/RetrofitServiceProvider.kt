/*
 * Supplies the StandardChatbotApi service: each get() has the Retrofit instance from its provider
 * create the interface, and a null result is rejected.
 */
package app.di

import api.StandardChatbotApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class RetrofitServiceProvider(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<StandardChatbotApi> {

    override fun get(): StandardChatbotApi {
        return Preconditions.checkNotNullFromProvides(
            retrofitProvider.get().create(StandardChatbotApi::class.java)
        )
    }
}
