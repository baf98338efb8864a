/*
 * Builds the TextToSpeechApi service as a Retrofit proxy of that interface, created from the
 * injected Retrofit on each get call and failing fast if the result is null.
 */
package app.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import api.TextToSpeechApi as ApiService
import retrofit2.Retrofit

class ApiServiceFactory(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>,
) : Factory<ApiService> {
    override fun get(): ApiService {
        val retrofitInstance = retrofitProvider.get()
        return retrofitInstance.create(ApiService::class.java).also { Preconditions.checkNotNullFromProvides(it) }
    }
}
