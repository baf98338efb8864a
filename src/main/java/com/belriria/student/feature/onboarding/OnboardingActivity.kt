package com.belriria.student.feature.onboarding

import devicework.DeviceRegisterWorkScheduler
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.animation.ActivityTracker
import app.deeplink.DeeplinkTarget
import appstart.AppStartLogger
import base.BaseActivity
import choice.dialog.binding.ActivityOnboardingBinding
import com.belriria.student.R
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import deeplinkhandler.DeeplinkHandler
import deeplinkprocessor.ActivityDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import lifecycleutils.launchWhenStarted
import locale.OnboardingNavigator
import login.LoginAction
import permission.PermissionRequester
import permission.PermissionStatus

/**
 * The launcher. It sets the user up through its view model and hosts the onboarding graph: the
 * welcome screen for a new learner, then the sign-in, the language picker and the study plan. A
 * learner who is set up goes on to the dashboard.
 */
class OnboardingActivity : BaseActivity() {

    override lateinit var viewModel: OnboardingViewModel
    lateinit var activityTracker: ActivityTracker
    lateinit var onboardingNavigator: OnboardingNavigator
    lateinit var permissionRequester: PermissionRequester
    lateinit var activityDelegate: ActivityDelegate
    lateinit var deeplinkHandler: DeeplinkHandler
    lateinit var activityHelper: AppStartLogger
    lateinit var cbWorkScheduler: DeviceRegisterWorkScheduler

    private val navController
        get() = (supportFragmentManager.findFragmentById(R.id.onboarding_container) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityOnboardingBinding>(this, R.layout.activity_onboarding)
        // Set on every start: after a recreation the graph takes back its saved screens.
        navController.setGraph(R.navigation.onboarding)

        // After a recreation the link was read already, and may have been used up.
        if (savedInstanceState == null) activityDelegate.onIntent(intent)
        deeplinkHandler.setUp(this) { action ->
            // Links that finish a sign-in are taken here; the others are left to the screen shown.
            when (action) {
                is DeeplinkAction.DktRedirect -> {
                    viewModel.finishDktLogin(this, action.intent)
                    true
                }
                is DeeplinkAction.AuthenticationAction -> {
                    viewModel.openDeeplinkAction(action)
                    true
                }
                is DeeplinkAction.Payment -> {
                    viewModel.onPayment(action)
                    true
                }
                is DeeplinkAction.PracticeScenario -> {
                    viewModel.onPracticeScenario(action)
                    true
                }
                else -> false
            }
        }
        observeEvents(viewModel.baseActions)
        launchWhenStarted { viewModel.navigation.filterNotNull().collect(::navigate) }
        launchWhenStarted { viewModel.authActionChannel.collect(::onLoginAction) }

        if (savedInstanceState == null) {
            activityHelper.logAppStart()
            askForNotificationPermission()
        }
        viewModel.start(startupAction(intent))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        activityDelegate.onIntent(intent)
    }

    /** Facebook's login answers through the activity result. */
    @Deprecated("Facebook's login SDK still answers here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.authenticator.onActivityResult(requestCode, resultCode, data)
    }

    private fun navigate(navigation: OnboardingNavigation) {
        viewModel.onNavigated()
        when (navigation) {
            is OnboardingNavigation.Screen -> navController.navigate(navigation.destinationId, navigation.arguments)
            is OnboardingNavigation.Dashboard -> lifecycleScope.launch {
                // Without a screen of its own to open, the dashboard opens the tab the pending link leads to,
                // which uses a navigation link up.
                val link = activityDelegate.action.value
                val destination = navigation.destination.takeIf { it != 0 } ?: dashboardTab(deeplinkHandler.destination())
                if (link is DeeplinkAction.Navigation) activityDelegate.consume(link)
                startActivity(
                    Intent().setClassName(this@OnboardingActivity, DASHBOARD_ACTIVITY).putExtra(EXTRA_DESTINATION, destination)
                )
                finish()
            }
        }
    }

    private fun onLoginAction(action: LoginAction) {
        when (action) {
            LoginAction.NavigateToGoogleLogin -> viewModel.startGoogleLogin(this)
            LoginAction.NavigateToFacebookLogin -> viewModel.startFacebookLogin(this)
            LoginAction.NavigateToDktLogin -> viewModel.startDktLogin(this)
            is LoginAction.NavigateToPublicAdministrationLogin -> viewModel.finishPublicAdministrationLogin(action.pollToken)
            else -> Unit
        }
    }

    private fun askForNotificationPermission() {
        if (!viewModel.isNotificationPermissionNeeded) return
        if (permissionRequester.checkNotificationPermission(this) != PermissionStatus.REQUEST_REQUIRED) return
        lifecycleScope.launch {
            permissionRequester.requestPermission(this@OnboardingActivity, Dispatchers.Main, Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /** The dashboard's tab for [target]; 0, which opens nothing, for the targets outside the dashboard. */
    private fun dashboardTab(target: DeeplinkTarget): Int = when (target) {
        DeeplinkTarget.LEARN -> R.id.belririaHomeFragment
        DeeplinkTarget.PRACTICE -> R.id.practiceFragment
        DeeplinkTarget.CLASSROOM -> R.id.classroomNavigation
        else -> 0
    }

    private fun startupAction(intent: Intent): StartupAction? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_STARTUP_ACTION, StartupAction::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_STARTUP_ACTION)
        }

    companion object {
        /** The [StartupAction] that [app.restartApplication] hands over. */
        const val EXTRA_STARTUP_ACTION = "startupAction"

        private const val DASHBOARD_ACTIVITY = "com.belriria.student.feature.dashboard.DashboardActivity"

        /** The key of DashboardActivityArgs' destination, the dashboard screen to open. */
        private const val EXTRA_DESTINATION = "destination"
    }
}
