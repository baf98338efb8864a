/*
 * Finishes a DKT sign-in from its activity result. It exchanges the authorization code in the
 * Intent for an ID token, then logs in with that token, the current language and the device name,
 * and emits the first User returned.
 */
package login

import android.app.Activity
import android.content.Intent
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

suspend fun FlowCollector<User>.onDktLoginResult(resultCode: Int, authenticator: AuthenticatorImpl, activity: Activity, data: Intent) {
    // Any result other than RESULT_OK ends the flow without emitting a User.
    if(resultCode != Activity.RESULT_OK) return
    val dktApi = authenticator.userRepository
    val idToken = authenticator.dktIdentityProvider.exchangeAuthorizationCode(activity, data)
    val locale = authenticator.currentLanguageCode.get()
    val user = dktApi.loginWithDktToken(idToken, locale, authenticator.deviceName).first()
    emit(user)
}
