/*
 * Declares the sign-in operations used by the login flow, each returning a Flow that yields a
 * token, a User or Unit. Google, DKT and Facebook logins are split into two calls: one starts the
 * provider's screen from an Activity, and a second turns the provider's answer into a User.
 * Facebook answers arrive as a FacebookLoginResult, exposed through a StateFlow, and are handed to
 * onFacebookLoginResult together with the same account flags as the other providers.
 */
package login

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.belriria.student.feature.choice_dialog.ChoiceDialogRequest
import com.belriria.student.model.user.User
import facebook.FacebookLoginResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface Authenticator {

    fun loginWithGoogle(activity: Activity): Flow<String>
    fun requestToken(email: String, password: String, device: String?): Flow<String>
    fun fetchUser(token: String): Flow<User>
    fun fetchUserByToken(token: String): Flow<User>
    fun fetchToken(setupCode: String): Flow<String>

    fun loginWithPublicAdministration(token: String?, rememberMe: Boolean, isNewUser: Boolean, isTrial: Boolean, isTeacher: Boolean): Flow<User>

    fun onGoogleLoginResult(
        rememberMe: Boolean,
        activity: Activity,
        email: String,
        isNewUser: Boolean,
        isTrial: Boolean,
        isTeacher: Boolean,
        isPublicAdministration: Boolean,
        locale: String?
    ): Flow<User>

    /** Opens the DKT sign-in page; its answer comes back to [onDktLoginResult]. */
    fun loginWithDkt(activity: Activity, email: String?): Flow<Unit>

    fun onDktLoginResult(activity: Activity, data: Intent, resultCode: Int): Flow<User>

    fun clearSession(activity: Activity)

    fun loginWithFacebook(activity: Activity, screen: String?): Flow<Unit>
    fun facebookLoginResults(): StateFlow<FacebookLoginResult<*>?>
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onFacebookLoginResult(
        rememberMe: Boolean,
        activity: Activity,
        isNewUser: Boolean,
        isTrial: Boolean,
        isTeacher: Boolean,
        result: FacebookLoginResult<*>,
        isPublicAdministration: Boolean,
        locale: String?
    ): Flow<User>

    fun reset()

    /**
     * Unlike the other members, this suspends instead of returning a Flow, so it must be called
     * from a coroutine.
     */
    suspend fun signOutOfGoogle(activity: FragmentActivity, request: ChoiceDialogRequest)
}
