/*
 * Builds the Google services OkHttpClient from the injected builder with two application
 * interceptors. OkHttp runs them in added order on requests and in reverse order on responses.
 */
package app.di

import com.belriria.student.network.error.ApiErrorInterceptor
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class GoogleServicesOkHttpClientProvider(
    private val module: NetworkModule,
    private val gsonProvider: Provider<Gson>,
    private val clientBuilderProvider: Provider<OkHttpClient.Builder>,
    private val loggingInterceptorProvider: Provider<HttpLoggingInterceptor>
) : Factory<OkHttpClient> {
    /**
     * As a result, the logging interceptor sees each response before ApiErrorInterceptor, which is
     * given the injected Gson.
     */
    override fun get(): OkHttpClient = clientBuilderProvider.get()
        .addInterceptor(ApiErrorInterceptor(gsonProvider.get()))
        .addInterceptor(loggingInterceptorProvider.get())
        .build()
}
