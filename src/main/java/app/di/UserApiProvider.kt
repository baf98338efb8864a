/*
 * Creates the user API as a Retrofit interface implementation from the supplied Retrofit, and
 * throws at once if that result is null.
 */
package app.di

import api.UserApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class UserApiProvider(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<UserApi> {
    override fun get(): UserApi =
        Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(UserApi::class.java))
}
