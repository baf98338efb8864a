/*
 * Assembles a Retrofit client from an injected base URL, Gson instance and OkHttpClient, and
 * builds a new Retrofit on each get call.
 */
package app.di

import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class GsonRetrofitFactory(
    private val apiUrlProvider: Provider<String>,
    private val gsonProvider: Provider<Gson>,
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val module: NetworkModule,
) : Factory<Retrofit> {
    override fun get(): Retrofit {
        val gson = gsonProvider.get()
        val apiUrl = apiUrlProvider.get()
        val okHttpClient = okHttpClientProvider.get()
        // Converter order matters. Retrofit uses the first factory that accepts a type, so scalars
        // must come before Gson to handle String and primitive bodies before Gson claims every
        // other type.
        return Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }
}
