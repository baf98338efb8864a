/*
 * An OkHttp interceptor that puts the stored bearer token, passed through TokenCipher, into the
 * Authorization header of every request.
 */
package app.di

import app.settings.flows.AppSettingsRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import security.TokenCipher

class TokenAuthInterceptor(
    val tokenCipher: TokenCipher,
    val tokenStore: AppSettingsRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking waits for the stored token, and a missing token becomes an empty string
        // before encoding.
        val token =
            runBlocking { tokenStore.getBearerToken() }
                ?: ""
        val auth = tokenCipher.encode(token)

        return chain.proceed(
            chain.request()
                .newBuilder()
                .header("Authorization", "Bearer $auth")
                .build()
        )
    }
}
