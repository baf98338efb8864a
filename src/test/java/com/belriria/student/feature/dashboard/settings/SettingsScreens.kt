package com.belriria.student.feature.dashboard.settings

import android.content.Context
import app.injection.AppComponentImpl
import base.ComponentTestApp
import base.appComponent
import classroom.awaitOffMain
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.first
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowServiceManager

/**
 * What the settings screens run on in their tests: the app with its own component ([ComponentTestApp]) over the
 * backend stand-in, with a learner on a trial; the screens are injected from the component.
 */
class SettingsScreens {
    private val app = RuntimeEnvironment.getApplication() as ComponentTestApp
    private val component = app.appComponent
    val stub = app.stub
    val users = AppComponentImpl.getProvideUserRepositoryProvider(component).get()
    val appSettings = AppComponentImpl.getAppSettingsRepositoryImplProvider(component).get()
    val termsUrl: String = AppComponentImpl.getProvideTermsUrlProvider(component).get()

    init {
        // Credential Manager takes its provider from the manifest, the Google account stand-in.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }

    /** A learner on a trial: the backend made an account for this device. */
    val trialLearner: User = awaitOffMain {
        users.login(true, null, null, AuthenticationProvider.TRIAL, "device-7", "en", true, false, false, false, null).first()
    }

    fun launch(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    fun close() = ComponentTestApp.giveBackTheHost()
}
