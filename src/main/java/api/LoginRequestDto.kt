package api

import com.belriria.student.model.user.AuthenticationProvider

/**
 * A sign-in. [authToken] is the provider's token (Google ID token, Facebook access token, DKT
 * token, Neptun token); a TRIAL sign-in has none and is known by [androidId].
 */
data class LoginRequestDto(
    val rememberMe: Boolean,
    val email: String?,
    val authToken: String?,
    val provider: AuthenticationProvider,
    val androidId: String,
    val languageCode: String,
    val trial: Boolean,
    val freeAccount: Boolean,
    val neptuns: Boolean,
    val googleAccount: Boolean,
    val loginHint: String?
)
