/*
 * Builds the NotificationApi client with the injected Retrofit's create, so its base URL and HTTP
 * client come from that Retrofit; a null result throws.
 */
package app.di

import api.NotificationApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class NotificationApiProvider(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<NotificationApi> {
    override fun get(): NotificationApi =
        Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(NotificationApi::class.java))
}
