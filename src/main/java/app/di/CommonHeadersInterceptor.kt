/*
 * An OkHttp interceptor that rebuilds every request with language, device, time and auth headers.
 * Before each request it blocks on the user record and on the settings store for languages and
 * tokens. It then reads four control headers the caller may set, removes them, and uses them to
 * choose the final values. Because header() replaces by name, any value a caller set under one of
 * the output names is overwritten.
 */
package app.di

import app.persistence.user.UserDao
import app.settings.flows.AppSettingsRepository
import com.belriria.student.model.core.LanguageRes
import java.time.Instant
import java.time.ZonedDateTime
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import java.util.TimeZone

class CommonHeadersInterceptor(
    val appName: String,
    val appVersion: String,
    val deviceName: String,
    val ipAddress: String,
    val powerSaveModeProvider: Provider<Boolean>,
    val osVersion: String,
    val languageStore: UserDao,
    val tokenStore: AppSettingsRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // first() suspends until the user flow emits once; a null user selects the fallbacks
        // below.
        val user = runBlocking { languageStore.getUserById(100L).first() }

        val userSystemLanguageCode =
            runBlocking { tokenStore.getSystemLanguageCode() }

        // Example: with no stored user, the content language becomes LanguageRes.EN.code and the
        // interface language becomes the system language code read above.
        val acceptContentLanguages = user?.contentLanguage() ?: LanguageRes.EN.code
        val acceptLanuages = user?.interfaceLanguage() ?: userSystemLanguageCode

        val deviceToken =
            runBlocking { tokenStore.getDeviceToken() }

        val authToken =
            runBlocking { tokenStore.getAuthToken() }

        val request = chain.request()

        val skipAuthTokenHeader: String? =
            request.headers("Skip-Auth-Token").takeIf { it.isNotEmpty() }?.get(0)
        val keepLearnedLanguagesHeader: String? =
            request.headers("Prevent-Learned-Language-Difference-Error").takeIf { it.isNotEmpty() }
                ?.get(0)

        // Only the exact string "true" counts, so a missing header or "TRUE" leaves the flag
        // false. The learned-language header is sent back as "true" or "false" either way.
        val skipAuthToken = skipAuthTokenHeader == "true"
        val keepLearnedLanguage = keepLearnedLanguagesHeader == "true"
        // A forced value replaces the stored one for this request only; when several headers share
        // the name, the first one wins.
        val forcedAuthToken: String? = request.headers("Forced-Auth-Token").getOrNull(0)
        val forcedAcceptLanguages: String? = request.headers("Forced-Accept-Languages").getOrNull(0)

        // The control headers are stripped and replaced by the real request headers
        return chain.proceed(
            request
                .newBuilder()
                .removeHeader("Skip-Auth-Token")
                .removeHeader("Prevent-Learned-Language-Difference-Error")
                .removeHeader("Forced-Auth-Token")
                .removeHeader("Forced-Accept-Languages")
                .header("Accept-Content-Languages", acceptContentLanguages)
                .header("Accept-Languages", forcedAcceptLanguages ?: acceptLanuages)
                .header("app_name", appName)
                .header("App-Version", appVersion)
                .header("client_time_with_zone", ZonedDateTime.now().toString())
                .header("device_name", deviceName)
                .header("Device-Token", deviceToken)
                .header("ip", ipAddress)
                .header("Is-Power-Safe-Mode", powerSaveModeProvider.get().toString())
                .header("os_version", osVersion)
                .header("platform", "android")
                .header("Prevent-Learned-Language-Difference-Error", keepLearnedLanguage.toString())
                .header("real_time_with_zone", Instant.now().toString())
                .header("Time-Zone", TimeZone.getDefault().id)
                .apply {
                    // Skip-Auth-Token set to "true" drops Auth-Token entirely, even when
                    // Forced-Auth-Token is also present.
                    if (!skipAuthToken) {
                        header("Auth-Token", forcedAuthToken ?: authToken)
                    }
                }
                .build()
        )
    }
}
