/*
 * Creates a new HttpLoggingInterceptor on each get and sets its level from the level provider.
 */
package app.di

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptorProvider(
    private val module: NetworkModule,
    private val logLevelProvider: Provider<HttpLoggingInterceptor.Level>
) : Factory<HttpLoggingInterceptor> {
    override fun get(): HttpLoggingInterceptor = HttpLoggingInterceptor().setLevel(logLevelProvider.get())
}
