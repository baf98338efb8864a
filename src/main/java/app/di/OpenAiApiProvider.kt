/*
 * Creates the OpenAiApi client from the injected Retrofit, whose base URL and client decide where
 * its calls go; a null result throws.
 */
package app.di

import api.OpenAiApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class OpenAiApiProvider(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<OpenAiApi> {
    override fun get(): OpenAiApi =
        Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(OpenAiApi::class.java))
}
