package com.belriria.student.feature.onboarding

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Context
import android.os.Looper
import api.ClassroomApi
import api.DeviceApi
import api.LessonApi
import api.NotificationApi
import api.StandInApp
import api.UserApi
import api.UserSettingsApi
import app.di.ClientHeadersInterceptor
import app.di.OnboardingViewModelFactory
import app.di.OnboardingViewModelProvider_ProvideFactory
import app.di.WelcomeModule
import app.di.WelcomeViewModelProvider_ProvideFactory
import app.di.TermsAndConditionsModule
import app.di.TermsAndConditionsModule_ProvideViewModelFactory
import app.di.ThirdPartyLoginModule
import app.di.ThirdPartyLoginViewModelProvider
import app.login.ThirdPartyLoginViewModelFactory
import app.welcome.WelcomeViewModel_Factory
import android.os.Vibrator
import app.animation.ActivityTracker
import app.di.OnboardingItemContainerViewModelFactory
import app.di.OnboardingItemModule
import app.di.OnboardingItemViewModelFactory
import app.di.OnboardingModule
import app.di.OnboardingViewModelFactory2
import app.onboarding.item.OnboardingItemViewModelFactory_Factory
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemFragment
import com.belriria.student.feature.onboarding.onboarding_item_container.OnboardingItemContainerFragment
import resources.ResourceProvider
import vibration.VibratorWrapperImpl
import app.di.StoryIntroModule
import app.di.StudyPlanModule
import api.ProductApi
import app.billing.BillingViewModel
import app.di.OnboardingSalesModule
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import com.belriria.student.feature.onboarding.onboarding_sales.OnboardingSalesFragment
import di.OnboardingSalesViewModelProvider_ProvideOnboardingViewViewModelFactory
import di.OnboardingViewModelProvider_ProvideFragmentViewModelFactory
import price.PriceAdapterImpl
import sales.OnboardingSalesViewModelImpl_Factory
import app.di.StudyPlanModule_ProvideOnboardingViewModelFactory
import app.di.StudyPlanModule_ProvideStudyPlanViewModelFactory
import api.SubscriptionApi
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment
import studyplan.StudyPlanViewModel_Factory
import subscription.SubscriptionRepositoryImpl
import app.di.StoryIntroViewModelFactory
import app.di.StoryIntroViewModelFactory_ProvideViewModelFactory
import app.onboarding.container.OnboardingViewModelFactory_Factory
import app.onboarding.story.StoryIntroViewModelImpl_Factory
import com.belriria.student.feature.onboarding.story_intro.StoryIntroFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.choicedialog.ChoiceDialogViewModel_Factory
import app.clock.LearningTimer
import app.clock.SystemClock
import app.clock.TimerState
import app.di.ChoiceDialogViewModelProvider_ProvideFactory
import app.di.ChoiceModule
import com.belriria.student.R
import com.belriria.student.feature.choice_dialog.ChoiceDialogViewModel
import com.belriria.student.feature.choice_dialog.ChoiceFragment
import org.robolectric.Robolectric
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment
import termsandconditions.TermsAndConditionsViewModel_Factory
import appstart.AppStartLoggerImpl
import base.ScreenTestApp
import classroom.ClassroomRepositoryImpl
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment
import com.facebook.FacebookSdk
import crashlytics.CrashlyticsLogger
import deeplink.DeeplinkActionObserver
import deeplinkprocessor.ActivityDelegate
import device.DeviceRepositoryImpl
import eventbus.EventBus
import java.io.File
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import lesson.LessonRepositoryImpl
import lessonitem.LessonItemFactory
import locale.AppLocaleControllerImpl
import login.AuthenticatorImpl
import login.CredentialManagerProvider
import login.DeviceRegisterImpl
import login.GoogleLoginServiceImpl
import login.OpenIdService
import migration.LegacyMigratorImpl
import notification.NotificationRepositoryImpl
import okhttp3.OkHttpClient
import onboarding.OnboardingViewModel_Factory
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import permission.PermissionRequesterImpl
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.BackendStub
import user.UserRepositoryImpl
import usersettings.UserSettingsRepositoryImpl

/**
 * What the onboarding screens run on in their tests: the backend stand-in, the app's data layer
 * over it, and each screen injected as its subcomponent would inject it, from the real factories.
 */
class OnboardingScreens(folder: File) {
    val stub: BackendStub = BackendStub(0).start()
    val app = StandInApp(stub, folder)
    private val context: Context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val users = UserRepositoryImpl(
        app.database.getUserDao(),
        app.retrofit.create(UserApi::class.java),
        UserSettingsRepositoryImpl(app.retrofit.create(UserSettingsApi::class.java), app.userSettingsStore),
        app.appSettings
    )
    val crashlytics = object : CrashlyticsLogger {
        override fun recordException(throwable: Throwable) {}
    }
    val analyticsEvents = mutableListOf<AnalyticsEvent>()
    val analytics = object : Analytics {
        override fun log(vararg events: AnalyticsEvent, forceSend: Boolean) {
            analyticsEvents += events
        }
    }
    val legacyPreferences = context.getSharedPreferences("legacy", Context.MODE_PRIVATE)

    /** Deep links reach the screens here, as the deep-link handler would hand them on. */
    var deeplinkActions = mutableListOf<DeeplinkAction>()

    init {
        // A host without the system's credential service, like a phone without one: Credential Manager
        // takes its provider from the manifest, the Google account stand-in.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        FacebookSdk.setApplicationId("belriria-test")
        FacebookSdk.setClientToken("belriria-test-client")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(context)
    }

    /** The DKT identity provider's side: its sign-in page opens, and its answer holds this ID token. */
    val dktPagesOpened = mutableListOf<String?>()
    val dktIdentityProvider = object : OpenIdService {
        override fun dispose() {}
        override suspend fun authorize(activity: android.app.Activity, loginHint: String?) {
            dktPagesOpened += loginHint
        }
        override suspend fun exchangeAuthorizationCode(activity: android.app.Activity, intent: android.content.Intent): String =
            "dkt-id-token-" + intent.getStringExtra("code")
    }

    private val googleIdOption = GetGoogleIdOption.Builder().setServerClientId("belriria-server")
    val authenticator = AuthenticatorImpl(
        users,
        dktIdentityProvider,
        Provider { "en" },
        "device-7",
        "Pixel 8",
        GoogleLoginServiceImpl(
            CredentialManagerProvider(),
            GetCredentialRequest(listOf(googleIdOption.setFilterByAuthorizedAccounts(true).build())),
            GetCredentialRequest(listOf(googleIdOption.setFilterByAuthorizedAccounts(false).build()))
        )
    )

    val onboardingViewModels = OnboardingViewModel_Factory(
        Provider { crashlytics },
        Provider { users },
        Provider { authenticator },
        Provider {
            DeviceRegisterImpl(app.appSettings, DeviceRepositoryImpl(app.retrofit.create(DeviceApi::class.java), app.appSettings, "Pixel 8"))
        },
        Provider { analytics },
        Provider { app.appSettings },
        Provider { UserSettingsRepositoryImpl(app.retrofit.create(UserSettingsApi::class.java), app.userSettingsStore) },
        Provider { NotificationRepositoryImpl(app.retrofit.create(NotificationApi::class.java), crashlytics) },
        Provider { 35 },
        Provider { LessonRepositoryImpl(app.retrofit.create(LessonApi::class.java), LessonItemFactory(), users) },
        Provider {
            ClassroomRepositoryImpl(
                Retrofit.Builder().baseUrl(stub.url()).addConverterFactory(GsonConverterFactory.create())
                    .client(
                        OkHttpClient.Builder().addInterceptor(
                            ClientHeadersInterceptor("com.belriria.student", "1.0", "Pixel 8", "127.0.0.1", "35", "key", app.appSettings)
                        ).build()
                    )
                    .build().create(ClassroomApi::class.java)
            )
        },
        Provider { EventBus() },
        Provider { LegacyMigratorImpl(legacyPreferences, users, Gson()) },
        Provider { AppLocaleControllerImpl(scope, app.database.getUserDao()) },
        Provider { "en" },
    )

    val lessonTimer = LearningTimer(app.retrofit.create(UserApi::class.java), users, scope, TimerState(), EventBus(), SystemClock())

    private val onboardingProgress = OnboardingViewModelFactory_Factory(Provider { crashlytics }, Provider { users })

    val screens: ScreenTestApp get() = RuntimeEnvironment.getApplication() as ScreenTestApp

    /** Shows the onboarding graph in a plain themed activity, without the launcher's set-up. */
    fun hostOnboarding(): NavHostFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity.get().setTheme(R.style.Theme_Belriria)
        val host = NavHostFragment.create(R.navigation.onboarding)
        activity.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return host
    }

    init {
        screens.inject(OnboardingActivity::class.java) {
            it.viewModel = OnboardingViewModelFactory.provideViewModel(it, onboardingViewModels)
            it.activityHelper = AppStartLoggerImpl(app.appSettings, app.retrofit.create(UserApi::class.java), scope, crashlytics)
            it.permissionRequester = PermissionRequesterImpl(context)
            it.activityDelegate = ActivityDelegate(emptySet())
            it.deeplinkHandler = object : DeeplinkActionObserver {
                override fun setUp(lifecycleOwner: androidx.lifecycle.LifecycleOwner, onAction: (DeeplinkAction) -> Any?) {
                    deeplinkActions.removeAll { onAction(it) != false }
                }
            }
        }
        screens.inject(ThirdPartyLoginFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = ThirdPartyLoginViewModelProvider.provideThirdPartyLoginViewModel(
                ThirdPartyLoginModule(), it,
                ThirdPartyLoginViewModelFactory(Provider { crashlytics }, Provider { users }, Provider { analytics }, Provider { "en" })
            )
        }
        screens.inject(TermsAndConditionsFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = TermsAndConditionsModule_ProvideViewModelFactory.provideViewModel(
                TermsAndConditionsModule(), it,
                TermsAndConditionsViewModel_Factory(
                    Provider { crashlytics }, Provider { users },
                    Provider { "http://127.0.0.1:9/terms" }, Provider { "http://127.0.0.1:9/privacy" },
                    Provider { "http://127.0.0.1:9/pa/terms" }, Provider { "http://127.0.0.1:9/pa/privacy" },
                    Provider { analytics }
                )
            )
        }
        screens.inject(ChoiceFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            val factory = ChoiceDialogViewModel_Factory(
                dagger.internal.Provider { crashlytics }, dagger.internal.Provider { users },
                dagger.internal.Provider { UserSettingsRepositoryImpl(app.retrofit.create(UserSettingsApi::class.java), app.userSettingsStore) },
                dagger.internal.Provider { lessonTimer }, dagger.internal.Provider { "com.google.android.tts" },
                dagger.internal.Provider { authenticator }
            )
            it.viewModel = ChoiceDialogViewModelProvider_ProvideFactory.provide(ChoiceModule(), it, Provider { factory.get() as ChoiceDialogViewModel })
        }
        screens.inject(StoryIntroFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = StoryIntroViewModelFactory_ProvideViewModelFactory.provideViewModel(
                StoryIntroModule(), it,
                StoryIntroViewModelImpl_Factory(Provider { crashlytics }, Provider { users }, Provider { app.appSettings })
            )
            it.sharedViewModel = StoryIntroViewModelFactory.provideStoryIntroViewModel(
                StoryIntroModule(), it, OnboardingViewModelFactory_Factory(Provider { crashlytics }, Provider { users })
            )
        }
        screens.inject(StudyPlanFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = StudyPlanModule_ProvideStudyPlanViewModelFactory.provideStudyPlanViewModel(
                StudyPlanModule(), it,
                StudyPlanViewModel_Factory(
                    Provider { crashlytics }, Provider { users },
                    Provider { SubscriptionRepositoryImpl(app.retrofit.create(SubscriptionApi::class.java)) },
                    Provider { analytics }, Provider { ResourceProvider(Provider { context }) }
                )
            )
            it.sharedViewModel = StudyPlanModule_ProvideOnboardingViewModelFactory.provideOnboardingViewModel(StudyPlanModule(), it, onboardingViewModels)
        }
        screens.inject(OnboardingSalesFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = OnboardingSalesViewModelProvider_ProvideOnboardingViewViewModelFactory.provideOnboardingSalesViewModel(
                OnboardingSalesModule(), it,
                OnboardingSalesViewModelImpl_Factory(
                    Provider { crashlytics }, Provider { users },
                    Provider { BillingViewModel(app.retrofit.create(ProductApi::class.java), PlayStoreBillingClient(RuntimeEnvironment.getApplication()), PriceAdapterImpl()) },
                    Provider { analytics }, Provider { app.appSettings }
                )
            )
            it.onboardingViewModel = OnboardingViewModelProvider_ProvideFragmentViewModelFactory.provideOnboardingViewModel(OnboardingSalesModule(), it, onboardingViewModels)
        }
        screens.inject(OnboardingItemContainerFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = OnboardingViewModelFactory2.provideOnboardingItemContainerViewModel(OnboardingModule(), it, onboardingProgress)
        }
        screens.inject(OnboardingItemFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = OnboardingItemViewModelFactory.provideOnboardingItemViewModel(
                OnboardingItemModule(), it,
                OnboardingItemViewModelFactory_Factory(
                    Provider { crashlytics }, Provider { users }, Provider { app.appSettings },
                    Provider { ResourceProvider(Provider { context }) }, Provider { analytics }, Provider { "en" },
                    Provider { VibratorWrapperImpl(app.appSettings, scope, context.getSystemService(Vibrator::class.java)) }
                )
            )
            it.containerViewModel = OnboardingItemContainerViewModelFactory.provideOnboardingItemContainerViewModel(OnboardingItemModule(), it, onboardingProgress)
            it.activityTracker = ActivityTracker()
            it.onboardingNavigator = AppLocaleControllerImpl(scope, app.database.getUserDao())
        }
        screens.inject(WelcomeFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = WelcomeViewModelProvider_ProvideFactory.provide(
                WelcomeModule(), it,
                WelcomeViewModel_Factory(Provider { crashlytics }, Provider { users }, Provider { analytics }, Provider { "en" })
            )
            it.sharedViewModel = OnboardingViewModelProvider_ProvideFactory.provide(WelcomeModule(), it, onboardingViewModels)
            it.deeplinkActionObserver = object : DeeplinkActionObserver {
                override fun setUp(lifecycleOwner: androidx.lifecycle.LifecycleOwner, onAction: (DeeplinkAction) -> Any?) {
                    deeplinkActions.removeAll { onAction(it) != false }
                }
            }
        }
    }

    fun close() {
        scope.cancel()
        app.close()
        stub.stop()
    }
}

/**
 * Runs the main looper, frames included, until [done] holds: the stand-in answers on other
 * threads.
 */
fun waitUntil(done: () -> Boolean) {
    repeat(1500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("The screen did not get there")
}
