/*
 * Bridges AppAuth's token callback to a suspended coroutine, resuming the waiting caller exactly
 * once.
 */
package login

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

/** Resumes the token exchange with the ID token the issuer answered, or with its error. */
class TokenExchangeCallback(private val continuation: Continuation<String>) :
    AuthorizationService.TokenResponseCallback {

    override fun onTokenRequestCompleted(response: TokenResponse?, exception: AuthorizationException?) {
        val idToken = response?.idToken
        // An ID token wins even if an exception came along with it.
        if (idToken != null) {
            continuation.resume(idToken)
        } else {
            // Without an ID token or a library exception, an IllegalStateException still fails the
            // caller, so it is not left suspended.
            continuation.resumeWithException(exception ?: IllegalStateException("The token response has no ID token"))
        }
    }
}
