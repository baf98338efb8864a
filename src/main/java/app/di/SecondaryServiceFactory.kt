/*
 * Builds the ProductApi client from the injected Retrofit.
 */
package app.di

import api.ProductApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class SecondaryServiceFactory(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<ProductApi> {
    /**
     * Each get() asks Retrofit for a fresh ProductApi proxy.
     */
    override fun get(): ProductApi =
        Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(ProductApi::class.java))
}
