/*
 * Creates the GoogleTranslationApi Retrofit service from the injected Retrofit, so it inherits
 * that Retrofit's base URL and client. A null result fails checkNotNullFromProvides.
 */
package app.di

import translation.GoogleTranslationApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class GoogleTranslationApiProvider(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<GoogleTranslationApi> {
    override fun get(): GoogleTranslationApi =
        Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(GoogleTranslationApi::class.java))
}
