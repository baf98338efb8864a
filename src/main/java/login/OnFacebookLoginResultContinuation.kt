/*
 * Turns a Facebook login result into a signed-in User. A success sends its access token through
 * the authenticator's auth request as a FACEBOOK provider login and emits the first User. An error
 * is rethrown as an AuthenticationError of type FACEBOOK_LOGIN_FAILED. A cancel stops the
 * collecting coroutine. Any other result ends the flow without emitting.
 */
package login

import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import com.belriria.student.network.error.AuthenticationError
import facebook.FacebookLoginResult
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

suspend fun FlowCollector<User>.onFacebookLoginResult(result: FacebookLoginResult<*>,
                                                      authenticator: AuthenticatorImpl,
                                                      rememberMe: Boolean,
                                                      isNewUser: Boolean,
                                                      isTrial: Boolean,
                                                      isTeacher: Boolean,
                                                      isPublicAdministration: Boolean,
                                                      locale: String?
) {
    when(result) {
        is FacebookLoginResult.Success -> {
            // A success without an access token cannot be sent on, so it is reported as the same
            // FACEBOOK_LOGIN_FAILED error that a provider error produces.
            val accessToken = result.result.accessToken?.token
                ?: throw AuthenticationError(AuthenticationError.AuthenticationErrorType.FACEBOOK_LOGIN_FAILED, IllegalArgumentException("There is no access token!"))

            // The email is left empty and the access token goes in as authToken. The caller's
            // flags are passed to the named parameters exactly as written, and the locale is
            // passed as loginHint.
            val user = authenticator.createAuthRequest(rememberMe, email = "",
                authToken = accessToken,
                provider = AuthenticationProvider.FACEBOOK,
                languageCode = authenticator.currentLanguageCode.get(),
                trial = isNewUser,
                freeAccount = isTrial,
                neptuns = isTeacher,
                googleAccount = isPublicAdministration,
                loginHint = locale
            )
                // errors of the auth request are ignored here
                .catch { }
                .first()
            emit(user)
        }
        is FacebookLoginResult.Error -> {
            throw AuthenticationError(AuthenticationError.AuthenticationErrorType.FACEBOOK_LOGIN_FAILED, result.error)
        }
        is FacebookLoginResult.Cancelled -> {
            // Cancels the Job of the collecting coroutine, so no User is emitted and that
            // coroutine stops at its next suspension point instead of receiving an error.
            coroutineContext.cancel()
        }
        else -> {}
    }
}
