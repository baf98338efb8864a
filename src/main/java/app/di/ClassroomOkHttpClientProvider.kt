package app.di

import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The classroom API's client: its headers and logging, without the main API's error interceptor, as the classroom
 * repository reads the classroom's own error answers (ClassroomApiError) from the failed response.
 */
class ClassroomOkHttpClientProvider(
    private val module: NetworkModule,
    private val gsonProvider: Provider<Gson>,
    private val clientBuilderProvider: Provider<OkHttpClient.Builder>,
    private val loggingInterceptorProvider: Provider<HttpLoggingInterceptor>,
    private val headersInterceptorProvider: Provider<Interceptor>
) : Factory<OkHttpClient> {
    override fun get(): OkHttpClient = clientBuilderProvider.get()
        .addInterceptor(headersInterceptorProvider.get())
        .addInterceptor(loggingInterceptorProvider.get())
        .build()
}
