/*
 * Supplies a new OkHttpClient.Builder on each get(), preset to 30-second connect, read and write
 * timeouts. Callers can add interceptors without touching each other's builder.
 */
package app.di

import dagger.internal.Factory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class ClientBuilderProvider(
    private val module: NetworkModule
) : Factory<OkHttpClient.Builder> {
    override fun get(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

    private companion object {
        const val TIMEOUT_SECONDS = 30L
    }
}
