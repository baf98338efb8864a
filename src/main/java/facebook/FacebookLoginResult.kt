package facebook

import com.facebook.FacebookException
import com.facebook.login.LoginResult

/** The outcome of a Facebook login as the SDK's callback reports it; [Empty] before any. */
sealed class FacebookLoginResult<out T> {
    /** The token the backend signs the user in with; only a success has one. */
    open val accessToken: String? get() = null

    data class Success(val result: LoginResult) : FacebookLoginResult<LoginResult>() {
        override val accessToken: String get() = result.accessToken.token
    }

    data object Cancelled : FacebookLoginResult<Nothing>()

    data class Error(val error: FacebookException) : FacebookLoginResult<Nothing>()

    data object Empty : FacebookLoginResult<Nothing>()
}
