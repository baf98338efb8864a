/*
 * Creates the ExerciseApi Retrofit service from the injected Retrofit, so it inherits that
 * Retrofit's base URL and client. A null result fails checkNotNullFromProvides.
 */
package app.di

import api.ExerciseApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class ExerciseApiProvider(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<ExerciseApi> {
    override fun get(): ExerciseApi =
        Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(ExerciseApi::class.java))
}
