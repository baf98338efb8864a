/*
 * Creates a new Retrofit on each get call from an injected OkHttpClient, Gson and base URL, using
 * the same converter setup as the other Retrofit factories in this package.
 */
package app.di

import dagger.internal.Factory
import javax.inject.Provider
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitBuilderFactory(
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val gsonProvider: Provider<Gson>,
    private val apiUrlProvider: Provider<String>,
    private val module: NetworkModule
) : Factory<Retrofit> {
    override fun get(): Retrofit {
        val gson = gsonProvider.get()
        // Scalars is registered before Gson because Retrofit picks the first converter that
        // accepts a type. Gson accepts every type, so the reverse order would send String bodies
        // through JSON.
        return Retrofit.Builder()
            .baseUrl(apiUrlProvider.get())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClientProvider.get())
            .build()
    }
}
