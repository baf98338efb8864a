/*
 * Creates the OpenAiTranslationApi client by asking the injected Retrofit for an implementation of
 * that interface, so it uses that Retrofit's base URL and client; null throws.
 */
package app.di

import translation.OpenAiTranslationApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class OpenAiTranslationApiProvider(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<OpenAiTranslationApi> {
    override fun get(): OpenAiTranslationApi =
        Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(OpenAiTranslationApi::class.java))
}
