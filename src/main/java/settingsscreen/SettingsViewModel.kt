package settingsscreen

import android.app.Activity
import android.content.Intent
import base.BaseAction
import base.BaseView
import channel.ActionChannel
import kotlinx.coroutines.flow.StateFlow
import login.AuthSource
import login.LoginAction

/**
 * What SettingsActivity asks of the view model it shares with the settings screens: the sign-in
 * with a provider that a settings screen started, which needs the activity.
 */
interface SettingsViewModel : BaseView {
    /** True while a sign-in runs; the activity covers its screens meanwhile. */
    val state: StateFlow<Boolean>

    /** Errors for the activity to show. */
    val baseActions: ActionChannel<BaseAction>

    /** Each provider's login to open with the activity. */
    val authActionChannel: ActionChannel<LoginAction>

    fun startGoogleLogin(activity: Activity)

    fun startFacebookLogin(activity: Activity)

    fun startDktLogin(activity: Activity)

    /** Signs in with the answer [data] of the DKT sign-in page. */
    fun finishDktLogin(activity: Activity, data: Intent)

    /** A provider's login answered through [activity]'s result. */
    fun handleActivityResult(source: AuthSource, activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
}
