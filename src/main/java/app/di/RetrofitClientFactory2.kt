/*
 * Builds Retrofit instances for the network module. The base URL, converters and HTTP client come
 * from three providers, and each is resolved once per get call before building.
 */
package app.di

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.google.gson.Gson

class RetrofitClientFactory2(
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val gsonProvider: Provider<Gson>,
    private val apiUrlProvider: Provider<String>,
    private val module: NetworkModule
) : Factory<Retrofit> {
    override fun get(): Retrofit {
        val gsonInstance = gsonProvider.get()
        val apiUrl = apiUrlProvider.get()
        val okHttpClientInstance = okHttpClientProvider.get()
        // baseUrl throws IllegalArgumentException if the injected URL cannot be parsed or has a
        // path that does not end in a slash. Scalars comes before Gson so that String and
        // primitive bodies bypass JSON.
        return Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gsonInstance))
            .client(okHttpClientInstance)
            .build()
    }
}
