/*
 * Runs the onboarding activity's shared view model: it sets the user up once, signs the learner
 * in, joins a demo classroom and turns each outcome into a route in navigation. The activity
 * carries out that route and then calls onNavigated. Routing after any sign-in path ends in
 * onLoggedIn, which sends a user who finished onboarding to the dashboard and any other user to
 * the language picker. Steps that need an activity (shop, store page, lesson) are sent on
 * baseActions as work to run with the activity. start must come first, because it records the
 * StartupAction that onLoggedIn later uses to choose the dashboard screen.
 */
package com.belriria.student.feature.onboarding

import analytics.Analytics
import android.content.Intent
import android.net.Uri
import app.billing.startShopActivity
import base.BaseAction
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.model.core.LessonType
import navigation.openLesson
import android.os.Build
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.settings.flows.AppSettingsRepository
import authentication.AuthenticationViewModel
import classroom.ClassroomRepository
import com.belriria.student.R
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import com.belriria.student.model.classroom.ClassroomClass
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import crashlytics.CrashlyticsLogger
import eventbus.EventBus
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import lesson.LessonRepository
import locale.OnboardingNavigator
import login.AuthViewModel
import login.Authenticator
import login.DeviceRegisterImpl
import migration.LegacyMigrator
import notification.NotificationRepository
import user.UserRepository
import usersettings.UserSettingsRepository

/**
 * The view model of the onboarding activity, shared by its screens: it sets the user up at
 * start, signs the learner in and routes on. A signed-in user who has chosen the languages goes
 * to the dashboard; one who has not yet goes to the language picker.
 */
class OnboardingViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    authenticator: Authenticator,
    private val deviceRegister: DeviceRegisterImpl,
    private val analytics: Analytics,
    private val appSettingsRepository: AppSettingsRepository,
    userSettingsRepository: UserSettingsRepository,
    notificationRepository: NotificationRepository,
    private val osVersion: Int,
    lessonRepository: LessonRepository,
    private val classroomRepository: ClassroomRepository,
    eventBus: EventBus,
    private val legacyMigrator: LegacyMigrator,
    appLocaleController: OnboardingNavigator,
    systemLanguageCode: Provider<String>,
) : AuthViewModel(crashlytics, userRepository, authenticator), OnboardingViewModel, AuthenticationViewModel {

    /**
     * Holds one pending route, or null when none is pending. A StateFlow drops a value equal to
     * its current one, so the same Dashboard(0) set twice in a row would not emit again unless
     * onNavigated has cleared it in between.
     */
    private val _navigation = MutableStateFlow<OnboardingNavigation?>(null)
    override val navigation: StateFlow<OnboardingNavigation?> = _navigation.asStateFlow()

    /**
     * Because osVersion is passed in rather than read from Build, tests can set it; for example 33
     * (TIRAMISU) or higher gives true, and 32 gives false.
     */
    override val isNotificationPermissionNeeded: Boolean
        get() = osVersion >= Build.VERSION_CODES.TIRAMISU

    /**
     * Guards start so that recreating the activity does not run migration and the user fetch
     * again; startupAction is kept for onLoggedIn.
     */
    private var started = false
    private var startupAction: StartupAction? = null

    override fun start(startupAction: StartupAction?) {
        if (started) return
        started = true
        this.startupAction = startupAction
        // Migration always runs before the token is checked, so a token that migration restores
        // still counts as a stored token.
        viewModelScope.launch {
            val setUp = flow {
                legacyMigrator.migrate()
                // Without a stored token nobody is signed in: the welcome screen stays.
                if (appSettingsRepository.getAuthToken().isNotEmpty()) emitAll(userRepository.fetchUser())
            }
            // The retry clears started first; otherwise the guard at the top of start would return
            // at once and nothing would run again.
            withErrorHandling(setUp) {
                retry("fetchUserData") { started = false; start(startupAction) }
            }.collect { user -> onLoggedIn(user) }
        }
    }

    /**
     * Clearing the route stops a collector that subscribes again, such as the activity after a
     * rotation, from carrying out the same route twice.
     */
    override fun onNavigated() {
        _navigation.value = null
    }

    /**
     * The device registration runs on its own in viewModelScope and does not hold up the route,
     * which is set right away.
     */
    override fun onLoggedIn(user: User) {
        viewModelScope.launch {
            withErrorHandling(deviceRegister.register()).collect()
        }
        // For example, a finished user with startupAction ShowRendaTo gets
        // Dashboard(R.id.rendaToFragment), a finished user with no startup action gets
        // Dashboard(0), and an unfinished user goes to the picker.
        _navigation.value = if (user.isOnboardingCompleted) {
            OnboardingNavigation.Dashboard(dashboardDestination(startupAction))
        } else {
            OnboardingNavigation.Screen(R.id.onboardingItemContainerFragment)
        }
    }

    /**
     * The terms screen is told by its "type" argument which terms to show; here it is the B2C
     * terms.
     */
    override fun onStartClicked() {
        _navigation.value = OnboardingNavigation.Screen(
            R.id.termsAndConditionsFragment,
            bundleOf("type" to TermsAndConditionsType.B2C)
        )
    }

    override fun onLoginClicked() {
        _navigation.value = OnboardingNavigation.Screen(
            R.id.thirdPartyLoginFragment,
            bundleOf("type" to ThirdPartyLoginType.Welcome)
        )
    }

    /**
     * With no stored token, the learner is first signed in as a new user, and only the first
     * emission of that login is awaited. The demo classroom is then joined for whichever user is
     * stored at that point.
     */
    override fun joinDemoClassroom(): Flow<ClassroomClass> = withErrorHandling(flow {
        if (appSettingsRepository.getAuthToken().isEmpty()) {
            isSignUp = true
            authenticator.loginWithPublicAdministration(null, true, true, true, false).first()
        }
        emitAll(classroomRepository.joinDemoClassroom(userRepository.getUser().id))
    })

    /**
     * This is launched in viewModelScope because reading the user happens inside a coroutine; it
     * reuses the routing that every other sign-in path ends with.
     */
    override fun onDemoClassroomContinued() {
        viewModelScope.launch { onLoggedIn(userRepository.getUser()) }
    }

    override fun startLogin() {
        startTrialLogin()
    }

    /**
     * Marks a provider button press as a sign-in to an existing account before the base class
     * starts it.
     */
    override fun onAuthButtonClicked(provider: AuthenticationProvider) {
        isSignUp = false
        super.onAuthButtonClicked(provider)
    }

    /** The learner keeps the profile (nothing changes) or changes it: the providers are offered again. */
    override fun onChoiceResult(bundle: Bundle) {
        // Any other choice, or a missing one, leaves everything as it is.
        val choice = BundleCompat.getParcelable(bundle, "CHOICE", Choice::class.java)
        if (choice == Choice.CHANGE_B2C_PROFILE) onLoginClicked()
    }

    override fun onChangeProfileButtonClicked(activity: FragmentActivity) {
        onLoginClicked()
    }

    /**
     * The view model holds no activity, so the start of the shop or store page is sent as work
     * that runs with the activity once it handles baseActions.
     */
    override fun onPayment(action: DeeplinkAction.Payment) {
        baseActions.send(BaseAction.WithActivity { activity ->
            when (action) {
                DeeplinkAction.Payment.Shop -> activity.startShopActivity()
                DeeplinkAction.Payment.PlayStoreSubscriptions ->
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
            }
        })
    }

    /**
     * Opens the scenario's lesson as an AI chat lesson, with the activity that handles
     * baseActions.
     */
    override fun onPracticeScenario(action: DeeplinkAction.PracticeScenario) {
        baseActions.send(BaseAction.WithActivity { it.openLesson(LessonArguments(action.lessonId, LessonType.AI_CHAT_BOT)) })
    }

    /** The dashboard screen that [action] opens; 0 for its start screen. */
    private fun dashboardDestination(action: StartupAction?): Int = when (action) {
        // The when covers every StartupAction plus null with no else, so adding a StartupAction
        // will not compile until it gets a screen here.
        StartupAction.ShowRendaTo -> R.id.rendaToFragment
        null -> 0
    }
}
