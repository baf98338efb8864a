/*
 * Creates the user settings API from the supplied Retrofit on each get, and throws
 * NullPointerException rather than hand Dagger a null.
 */
package app.di

import api.UserSettingsApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class UserSettingsApiProvider(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<UserSettingsApi> {
    override fun get(): UserSettingsApi =
        Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(UserSettingsApi::class.java))
}
