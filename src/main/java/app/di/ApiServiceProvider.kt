/*
 * Supplies the TextToSpeechApi service to Dagger. Each get() fetches the Retrofit instance from
 * its provider and has it create the interface, and a null result is rejected.
 */
package app.di

import api.TextToSpeechApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class ApiServiceProvider(
    private val module: NetworkModule,
    retrofitProvider: dagger.internal.Provider<Retrofit>
) : Factory<TextToSpeechApi> {

    private val retrofitProvider: Provider<Retrofit> = retrofitProvider

    override fun get(): TextToSpeechApi {
        return Preconditions.checkNotNullFromProvides(
            retrofitProvider.get().create(TextToSpeechApi::class.java)
        )
    }
}
