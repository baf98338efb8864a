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
    // On success a user is emitted, on error an exception is thrown, and on cancel the coroutine
    // is cancelled. Any other result completes without emitting.
    when(result) {
        is FacebookLoginResult.FacebookLoginSuccess -> {
            // A success that has no access token is treated as a failed Facebook login.
            val accessToken = result.loginResult?.accessToken?.token
                ?: throw AuthenticationError(AuthenticationError.AuthenticationErrorType.FACEBOOK_LOGIN_FAILED, IllegalArgumentException("There is no access token!"))

            val user = authenticator.createAuthRequest(rememberMe,
                accessToken = accessToken,
                authenticationProvider = AuthenticationProvider.FACEBOOK,
                locale = authenticator.getCurrentLanguageCode().get(),
                isNewUser = isNewUser,
                isTrial = isTrial,
                isTeacher = isTeacher,
                isPublicAdministration = isPublicAdministration,
                token = locale
            )
                // errors of the auth request are ignored here
                .catch { }
                .first()
            emit(user)
        }
        is FacebookLoginResult.FacebookLoginError -> {
            throw AuthenticationError(AuthenticationError.AuthenticationErrorType.FACEBOOK_LOGIN_FAILED, result.throwable)
        }
        is FacebookLoginResult.FacebookLoginCancel -> {
            // This cancels the Job of the collecting coroutine, so code after collect in that
            // coroutine does not run either.
            coroutineContext.cancel()
        }
        else -> {}
    }
}
