package com.belriria.student.feature.dashboard.settings

import analytics.Analytics
import android.content.ClipboardManager
import api.ProductApi
import app.billing.BillingViewModel
import app.consent.ConsentModeSettingsViewModel_Factory
import app.di.ConsentModeSettingsModule
import app.di.ConsentModeSettingsViewModelProvider
import app.di.ProDetailsModule
import app.di.UiModeSwitcherModule
import app.settings.AppSettingsViewModelFactory
import com.belriria.student.feature.dashboard.settings.ui_mode_switcher.UiModeSwitcherFragment
import di.UiModeSwitcherViewModelProvider_ProvideChoiceModeSwitcherViewModelFactory
import uimode.UiModeSwitcherViewModelImpl_Factory
import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment
import com.google.firebase.analytics.FirebaseAnalytics
import app.di.ProDetailsViewModelProvider_ProvideProDetailsViewModelFactory
import app.di.SettingsActivityViewModelProvider
import app.prodetails.ProDetailsViewModelImpl_Factory
import com.belriria.student.feature.dashboard.settings.pro_details.ProDetailsFragment
import app.di.SettingsModule
import app.di.SettingsViewModelProvider
import clipboard.ClipboardManagerWrapperImpl
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment
import datetime.DateTimeProvider
import flavor.Flavor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import price.PriceAdapterImpl
import resources.ResourceProvider
import settings.SettingsViewModelImpl_Factory
import support.EmailClientImpl
import support.ScreenshotTakerImpl
import toast.ToastManagerImpl
import vibration.VibrationHelper
import vibration.VibrationType
import analytics.AnalyticsEvent
import android.content.Context
import androidx.credentials.GetCredentialRequest
import api.DeviceApi
import api.StandInApp
import api.UserApi
import api.UserSettingsApi
import app.di.SettingsViewModelFactory
import base.ScreenTestApp
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import com.facebook.FacebookSdk
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import crashlytics.CrashlyticsLogger
import device.DeviceRepositoryImpl
import eventbus.EventBus
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import login.AuthenticatorImpl
import login.CredentialManagerProvider
import login.DeviceRegisterImpl
import login.GoogleLoginServiceImpl
import login.OpenIdService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowServiceManager
import settingsshared.SettingsSharedViewModel
import settingsshared.SettingsSharedViewModelImpl_Factory
import stubs.BackendStub
import user.UserRepositoryImpl
import usersettings.UserSettingsRepositoryImpl

/**
 * What the settings screens run on in their tests: the backend stand-in with a learner on a trial,
 * the app's data layer over it, and the screens injected as their subcomponents inject them.
 */
class SettingsScreens(folder: File) {
    val stub: BackendStub = BackendStub(0).start()
    val app = StandInApp(stub, folder)
    private val context: Context = RuntimeEnvironment.getApplication()
    val userSettings = UserSettingsRepositoryImpl(app.retrofit.create(UserSettingsApi::class.java), app.userSettingsStore)
    val users = UserRepositoryImpl(app.database.getUserDao(), app.retrofit.create(UserApi::class.java), userSettings, app.appSettings)
    val crashlytics = object : CrashlyticsLogger {
        override fun recordException(throwable: Throwable) {}
    }
    val analytics = object : Analytics {
        override fun log(vararg events: AnalyticsEvent, forceSend: Boolean) {}
    }
    val eventBus = EventBus()

    init {
        // Credential Manager takes its provider from the manifest, the Google account stand-in.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        FacebookSdk.setApplicationId("belriria-test")
        FacebookSdk.setClientToken("belriria-test-client")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(context)
    }

    private val googleIdOption = GetGoogleIdOption.Builder().setServerClientId("belriria-server")
    val authenticator = AuthenticatorImpl(
        users,
        object : OpenIdService {
            override fun dispose() {}
            override suspend fun authorize(activity: android.app.Activity, loginHint: String?) {}
            override suspend fun exchangeAuthorizationCode(activity: android.app.Activity, intent: android.content.Intent) =
                "dkt-id-token-" + intent.getStringExtra("code")
        },
        Provider { "en" },
        "device-7",
        "Pixel 8",
        GoogleLoginServiceImpl(
            CredentialManagerProvider(),
            GetCredentialRequest(listOf(googleIdOption.setFilterByAuthorizedAccounts(true).build())),
            GetCredentialRequest(listOf(googleIdOption.setFilterByAuthorizedAccounts(false).build()))
        )
    )

    /** A learner on a trial: the backend made an account for this device. */
    val trialLearner: User = runBlocking {
        users.login(true, null, null, AuthenticationProvider.TRIAL, "device-7", "en", true, false, false, false, null).first()
    }

    @Suppress("UNCHECKED_CAST")
    val sharedViewModels = SettingsSharedViewModelImpl_Factory(
        Provider { crashlytics }, Provider { users }, Provider { authenticator },
        Provider { DeviceRegisterImpl(app.appSettings, DeviceRepositoryImpl(app.retrofit.create(DeviceApi::class.java), app.appSettings, "Pixel 8")) },
        Provider { analytics }, Provider { eventBus }
    ) as Provider<SettingsSharedViewModel>

    val screens: ScreenTestApp get() = RuntimeEnvironment.getApplication() as ScreenTestApp

    /** A new product repository over a new store client, as the app's unscoped provider gives. */
    fun productRepository() = BillingViewModel(app.retrofit.create(ProductApi::class.java), PlayStoreBillingClient(RuntimeEnvironment.getApplication()), PriceAdapterImpl())

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val settingsViewModels = SettingsViewModelImpl_Factory(
        Provider { crashlytics }, Provider { users }, Provider { app.appSettings }, Provider { userSettings },
        Provider { DateTimeProvider() }, Provider { eventBus }, Provider { Flavor.PRODUCTION }, Provider { ResourceProvider { context } },
        Provider { ClipboardManagerWrapperImpl(context.getSystemService(ClipboardManager::class.java), vibration) },
        Provider { productRepository() }, Provider { "1.0" }, Provider { "100" }, Provider { 35 },
        Provider { SURVEY_URL }, Provider { TERMS_URL }, Provider { PRIVACY_URL }, Provider { PA_TERMS_URL }, Provider { PA_PRIVACY_URL }
    )

    private val vibration = object : VibrationHelper {
        override fun vibrate(type: VibrationType) {}
    }

    init {
        screens.inject(SettingsActivity::class.java) {
            it.viewModel = SettingsViewModelFactory.provideViewModel(it, sharedViewModels)
        }
        screens.inject(SettingsFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.analyticsTracker = EmailClientImpl(
                scope, crashlytics, users, DateTimeProvider(), ScreenshotTakerImpl(DateTimeProvider(), crashlytics),
                "Pixel 8", "35", "1.0", "100", 0L, Provider { "wifi" }
            )
            it.viewModel = SettingsViewModelProvider.provideSettingsViewModel(SettingsModule(), it, settingsViewModels)
            it.sharedViewModel = SettingsActivityViewModelProvider.provideSettingsActivityViewModel(SettingsModule(), it, sharedViewModels)
            it.messageDispatcher = ToastManagerImpl(RuntimeEnvironment.getApplication())
        }
        screens.inject(ConsentModeSettingsFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = ConsentModeSettingsViewModelProvider.provideViewModel(
                ConsentModeSettingsModule(), it,
                ConsentModeSettingsViewModel_Factory(
                    Provider { crashlytics }, Provider { users }, Provider { app.appSettings }, Provider { FirebaseAnalytics.getInstance(context) }
                )
            )
        }
        screens.inject(UiModeSwitcherFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = UiModeSwitcherViewModelProvider_ProvideChoiceModeSwitcherViewModelFactory.provideUiModeSwitcherViewModel(
                UiModeSwitcherModule(), it,
                UiModeSwitcherViewModelImpl_Factory(Provider { crashlytics }, Provider { users }, Provider { AppSettingsViewModelFactory { app.appSettings }.get() })
            )
        }
        screens.inject(ProDetailsFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = ProDetailsViewModelProvider_ProvideProDetailsViewModelFactory.provideProDetailsViewModel(
                ProDetailsModule(), it, ProDetailsViewModelImpl_Factory(Provider { crashlytics }, Provider { users }, Provider { productRepository() })
            )
        }
    }

    fun launch(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    fun close() {
        scope.cancel()
        app.close()
        stub.stop()
    }
}

const val SURVEY_URL = "http://127.0.0.1:9/survey"
const val TERMS_URL = "http://127.0.0.1:9/terms"
const val PRIVACY_URL = "http://127.0.0.1:9/privacy"
const val PA_TERMS_URL = "http://127.0.0.1:9/pa/terms"
const val PA_PRIVACY_URL = "http://127.0.0.1:9/pa/privacy"
