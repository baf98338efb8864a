package login

import com.belriria.student.feature.billing.parent.ShopActivity
import fb.launchOnStart

/**
 * Starts the shop's provider logins while [activity] is started: a login request of its view model
 * is answered with the activity, which the provider's login needs.
 */
fun setupAuth(activity: ShopActivity) {
    activity.launchOnStart {
        activity.viewModel.loginActions().collect { action ->
            when (action) {
                LoginAction.NavigateToGoogleLogin,
                LoginAction.NavigateToFacebookLogin,
                LoginAction.NavigateToDktLogin -> activity.viewModel.startExternalLogin(activity)
                else -> Unit
            }
        }
    }
}
