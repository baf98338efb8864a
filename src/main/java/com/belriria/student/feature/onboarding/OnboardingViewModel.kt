package com.belriria.student.feature.onboarding

import android.app.Activity
import android.content.Intent
import base.BaseAction
import channel.ActionChannel
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import login.Authenticator
import login.LoginAction
import onboarding.SharedViewModel

/** What OnboardingActivity asks of the shared onboarding view model. */
interface OnboardingViewModel : SharedViewModel {
    /** Login steps the activity carries out: opening a provider's sign-in page. */
    val authActionChannel: ActionChannel<LoginAction>

    val authenticator: Authenticator

    /** Errors to show, with their retry. */
    val baseActions: ActionChannel<BaseAction>

    /** Whether the app asks for the permission to show notifications (Android 13 and later). */
    val isNotificationPermissionNeeded: Boolean

    /**
     * Sets the user up once per view model: migrates what an older version of the app kept, and
     * routes a signed-in user on, carrying out [startupAction].
     */
    fun start(startupAction: StartupAction?)

    /** The activity has carried out [navigation]'s route. */
    fun onNavigated()

    fun startGoogleLogin(activity: Activity)

    fun startFacebookLogin(activity: Activity)

    fun startDktLogin(activity: Activity)

    fun finishDktLogin(activity: Activity, data: Intent)

    fun finishPublicAdministrationLogin(pollToken: String)

    fun openDeeplinkAction(action: DeeplinkAction.AuthenticationAction?)

    /** The learner has seen the demo class they joined and goes on. */
    fun onDemoClassroomContinued()

    /** A shop link opens the shop; a Play subscriptions link, the store's subscriptions page. */
    fun onPayment(action: DeeplinkAction.Payment)

    /** A practice scenario's link opens its conversation lesson. */
    fun onPracticeScenario(action: DeeplinkAction.PracticeScenario)
}
