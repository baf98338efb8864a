package app.di

import app.settings.flows.AppSettingsRepository
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import secret.Secret

/**
 * Signs OpenAI calls with the user's bearer token. The app's own token cipher is not rebuilt here
 * (README), so the token goes out as stored and [secretProvider] is not read.
 */
class OpenAiHeadersInterceptorProvider(
    private val module: NetworkModule,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
    private val secretProvider: Provider<Secret>
) : Factory<Interceptor> {
    override fun get(): Interceptor {
        val tokenStore = appSettingsRepositoryProvider.get()
        return Interceptor { chain ->
            val token = runBlocking { tokenStore.getBearerToken() } ?: ""
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }
    }
}
