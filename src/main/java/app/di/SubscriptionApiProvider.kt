/*
 * Builds the SubscriptionApi client from the injected Retrofit.
 */
package app.di

import api.SubscriptionApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class SubscriptionApiProvider(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<SubscriptionApi> {
    /**
     * Each get() yields a fresh Retrofit proxy for SubscriptionApi.
     */
    override fun get(): SubscriptionApi =
        Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(SubscriptionApi::class.java))
}
