/*
 * Builds the OkHttpClient for OpenAI calls from a builder, a headers interceptor and the logging
 * interceptor, with no ApiErrorInterceptor.
 */
package app.di

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class OpenAiOkHttpClientProvider(
    private val headersInterceptorProvider: Provider<Interceptor>,
    private val clientBuilderProvider: Provider<OkHttpClient.Builder>,
    private val loggingInterceptorProvider: Provider<HttpLoggingInterceptor>,
    private val module: NetworkModule
) : Factory<OkHttpClient> {
    /**
     * The headers interceptor is added first so the logged request shows the headers it sets.
     */
    override fun get(): OkHttpClient = clientBuilderProvider.get()
        .addInterceptor(headersInterceptorProvider.get())
        .addInterceptor(loggingInterceptorProvider.get())
        .build()
}
