package com.belriria.student.network.error

/** A third-party sign-in that failed before the backend was asked. */
class AuthenticationError(
    val type: AuthenticationErrorType,
    cause: Throwable?,
) : Exception(type.name, cause) {

    enum class AuthenticationErrorType {
        GOOGLE_LOGIN_FAILED,
        FACEBOOK_LOGIN_FAILED
    }
}
