package com.belriria.student.feature.dashboard.settings

import analytics.Analytics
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

    init {
        screens.inject(SettingsActivity::class.java) {
            it.viewModel = SettingsViewModelFactory.provideViewModel(it, sharedViewModels)
        }
    }

    fun launch(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    fun close() {
        app.close()
        stub.stop()
    }
}
