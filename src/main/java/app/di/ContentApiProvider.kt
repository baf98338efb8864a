/*
 * Creates the ContentApi Retrofit service from the injected Retrofit, so it inherits that
 * Retrofit's base URL and client. A null result fails checkNotNullFromProvides.
 */
package app.di

import api.ContentApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class ContentApiProvider(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<ContentApi> {
    override fun get(): ContentApi =
        Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(ContentApi::class.java))
}
