package login

import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import com.google.gson.Gson
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import deeplinkparser.DktRedirectParser
import fb.launchOnStart

/**
 * Starts the provider logins that the settings ask for while [activity] is started, with the
 * activity, which they need. The DKT sign-in page answers with a new intent to the activity.
 */
fun setupAuth(activity: SettingsActivity) {
    val viewModel = activity.viewModel
    activity.launchOnStart {
        viewModel.authActionChannel.collect { action ->
            when (action) {
                LoginAction.NavigateToGoogleLogin -> viewModel.startGoogleLogin(activity)
                LoginAction.NavigateToFacebookLogin -> viewModel.startFacebookLogin(activity)
                LoginAction.NavigateToDktLogin -> viewModel.startDktLogin(activity)
                else -> Unit
            }
        }
    }
    activity.addOnNewIntentListener { intent ->
        val redirect = DktRedirectParser(Gson()).parse(intent)
        if (redirect is DeeplinkAction.DktRedirect) viewModel.finishDktLogin(activity, redirect.intent)
    }
}
