/*
 * Chooses how much HTTP traffic the logging interceptor prints, based on the build flavor.
 */
package app.di

import dagger.internal.Factory
import flavor.Flavor
import javax.inject.Provider
import okhttp3.logging.HttpLoggingInterceptor

class LogLevelProvider(
    private val module: NetworkModule,
    private val flavorProvider: Provider<Flavor>
) : Factory<HttpLoggingInterceptor.Level> {
    /** Request bodies are logged only in the development flavor. */
    override fun get(): HttpLoggingInterceptor.Level = when (flavorProvider.get()) {
        Flavor.DEVELOPMENT -> HttpLoggingInterceptor.Level.BODY
        // Production logs nothing, so request and response bodies stay out of the log.
        Flavor.PRODUCTION -> HttpLoggingInterceptor.Level.NONE
    }
}
