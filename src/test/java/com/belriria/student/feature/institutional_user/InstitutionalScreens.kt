package com.belriria.student.feature.institutional_user

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Context
import androidx.credentials.GetCredentialRequest
import api.StandInApp
import api.UserApi
import api.UserSettingsApi
import base.ScreenTestApp
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import com.facebook.FacebookSdk
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import crashlytics.CrashlyticsLogger
import eventbus.EventBus
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import login.AuthenticatorImpl
import login.CredentialManagerProvider
import login.GoogleLoginServiceImpl
import login.OpenIdService
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowServiceManager
import stubs.BackendStub
import user.UserRepositoryImpl
import usersettings.UserSettingsRepositoryImpl

/**
 * What the institutional user's screens run on in their test: the backend stand-in with a learner on a trial, the
 * app's data layer over it, and a DKT sign-in stand-in; the test injects the screens by hand (ScreenTestApp), as the
 * app's OpenID sign-in has no stand-in issuer to run against.
 */
class InstitutionalScreens(folder: File) {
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

    val screens: ScreenTestApp get() = RuntimeEnvironment.getApplication() as ScreenTestApp

    fun close() {
        app.close()
        stub.stop()
    }
}
