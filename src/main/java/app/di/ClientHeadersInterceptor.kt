/*
 * An OkHttp interceptor that copies each outgoing request, adds the fixed client details, two
 * fresh timestamps and the classroom token, and passes it on. The values given at construction are
 * sent unchanged on every request.
 */
package app.di

import app.settings.flows.AppSettingsRepository
import java.time.Instant
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class ClientHeadersInterceptor(
    val appName: String,
    val clientVersion: String,
    val deviceName: String,
    val ipAddress: String,
    val osVersion: String,
    val apiKey: String,
    val tokenStore: AppSettingsRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        var classroomToken: String? = ""
        // runBlocking holds the OkHttp calling thread until the suspending token read finishes, so
        // the header carries the value stored at request time.
        runBlocking { classroomToken = tokenStore.getClassroomToken() }

        return chain.proceed(
            chain.request()
                .newBuilder()
                .header("app_name", appName)
                .header("client_time_with_zone", ZonedDateTime.now().toString())
                .header("Client-Version", clientVersion)
                .header("device_name", deviceName)
                .header("ip", ipAddress)
                .header("os_version", osVersion)
                .header("platform", "android")
                .header("real_time_with_zone", Instant.now().toString())
                .header("x-api-key", apiKey)
                .header("x-student-token", classroomToken!!)
                .build()
        )
    }
}
