package com.belriria.student.network.error

import java.io.IOException

/**
 * An error answer of the main API. [statusCode] is the HTTP status; [code] is the backend's own
 * error code from the body (e.g. 602), or the status when there is no body. It is an IOException,
 * so OkHttp and Retrofit pass it on to the caller like a failed call.
 */
class BelririaApiError(
    val statusCode: Int,
    val code: Int,
    val name: String?,
    override val message: String,
) : IOException(message)
