/*
 * Creates the DeviceApi Retrofit service from the injected Retrofit, so it inherits that
 * Retrofit's base URL and client. A null result fails checkNotNullFromProvides.
 */
package app.di

import api.DeviceApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class DeviceApiProvider(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<DeviceApi> {
    override fun get(): DeviceApi =
        Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(DeviceApi::class.java))
}
