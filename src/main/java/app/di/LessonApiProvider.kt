/*
 * Builds the LessonApi client by asking the injected Retrofit to create an implementation of the
 * interface, throwing on a null result.
 */
package app.di

import api.LessonApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class LessonApiProvider(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<LessonApi> {
    override fun get(): LessonApi =
        Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(LessonApi::class.java))
}
