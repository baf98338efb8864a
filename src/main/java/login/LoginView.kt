/*
 * Declares what a login screen must offer its presenter: showing and hiding a loading indicator,
 * remember-me state, starting each provider's sign-in from an Activity, forwarding activity
 * results together with DKT and base requests, nullable Boolean flows for trial, registration and
 * login availability, a navigation channel and error display.
 */
package login

import android.app.Activity
import android.content.Intent
import base.BaseRequest
import base.BaseView
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.Flow
import channel.ActionChannel

interface LoginView : BaseView {

    fun showLoadingIndicator()
    fun hideLoadingIndicator()

    val logged: Boolean
    fun setRememberMe(rememberMe: Boolean)

    fun openDeeplinkAction(action: DeeplinkAction.AuthenticationAction?)

    fun startAppleLogin(activity: Activity)

    fun startGoogleLogin(activity: Activity)

    fun startFacebookLoginView(activity: Activity)

    fun onLoginActivityResult(dktLoginRequest: DktLoginRequest, baseRequest: BaseRequest, resultCode: Int, requestCode: Int, data: Intent?)
    fun startNeptunLogin(activity: Activity)
    fun onProviderSelected(authenticationProvider: AuthenticationProvider)
    fun getTrialEnabled(): Flow<Boolean?>

    val navigator: ActionChannel
    fun getRegistrationEnabled(): Flow<Boolean?>
    fun getLoginEnabled(): Flow<Boolean?>
    fun showError(error: Throwable?)
}
