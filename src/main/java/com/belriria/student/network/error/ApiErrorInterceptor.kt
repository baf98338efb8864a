package com.belriria.student.network.error

import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns every unsuccessful answer of the main API into a [BelririaApiError], reading the error
 * body `{"name", "message", "code", "type"}`. The main API client carries it; the client "without
 * API error" leaves error answers to its callers.
 */
class ApiErrorInterceptor(private val gson: Gson) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        val body = response.body?.string().orEmpty()
        response.close()
        val error = try {
            gson.fromJson(body, ErrorBody::class.java)
        } catch (e: JsonParseException) {
            null
        }
        throw BelririaApiError(
            statusCode = response.code,
            code = error?.code ?: response.code,
            name = error?.name,
            message = error?.message ?: response.message,
        )
    }

    private class ErrorBody(val name: String?, val message: String?, val code: Int?, val type: String?)
}
