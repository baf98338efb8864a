package com.belriria.student.feature.onboarding

import android.content.Intent
import android.net.Uri
import app.di.OnboardingViewModelFactory
import appstart.AppStartLoggerImpl
import api.UserApi
import base.ScreenTestApp
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.model.core.LanguageRes
import com.google.gson.Gson
import deeplinkhandler.DeeplinkHandler
import deeplinkparser.NeptunLoginParserImpl
import deeplinkprocessor.ActivityDelegate
import destination.DestinationResolverImpl
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionRequesterImpl

/** A deep link opening the launcher, through the real processor and handler; the payment links through the app's own component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class OnboardingDeeplinkTest {
    @get:Rule
    val folder = TemporaryFolder()

    private var onboarding: OnboardingScreens? = null
    private val screens get() = onboarding ?: OnboardingScreens(folder.root).also { onboarding = it }

    @After
    fun stop() {
        onboarding?.close()
        (RuntimeEnvironment.getApplication() as? LessonApp)?.close()
    }

    @Test
    fun neptunLinkSignsTheLearnerIn() {
        val processor = ActivityDelegate(setOf(NeptunLoginParserImpl(Provider { Gson() }).get()))
        screens.screens.inject(OnboardingActivity::class.java) {
            it.viewModel = OnboardingViewModelFactory.provideViewModel(it, screens.onboardingViewModels)
            it.activityHelper = AppStartLoggerImpl(
                screens.app.appSettings, screens.app.retrofit.create(UserApi::class.java), CoroutineScope(Dispatchers.IO),
                screens.crashlytics
            )
            it.permissionRequester = PermissionRequesterImpl(it)
            it.activityDelegate = processor
            it.deeplinkHandler = DeeplinkHandler(processor, screens.users, DestinationResolverImpl(screens.users))
        }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("belriria://neptun-login?neptunAuthToken=n-1&instituteId=UNI-NORTH"))

        Robolectric.buildActivity(OnboardingActivity::class.java, link.setClass(screens.screens, OnboardingActivity::class.java))
            .setup()

        waitUntil { runBlocking { screens.users.observeUser(100L).first()?.isNeptunMember == true } }
        assertNull(processor.action.value)
    }

    @Test
    @Config(application = LessonApp::class)
    fun shopLinkOpensTheShopAndSubscriptionsLinkPlaysSubscriptions() {
        val app = RuntimeEnvironment.getApplication() as LessonApp
        app.signIn(LanguageRes.EN)

        /** Opens the launcher with [link] and waits until it starts what [expected] matches. */
        fun opens(link: String, expected: (Intent) -> Boolean) {
            val activity = Robolectric.buildActivity(OnboardingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
            val started = mutableListOf<Intent>()
            waitUntil { started += generateSequence { shadowOf(activity).nextStartedActivity }; started.any(expected) }
        }

        opens("belriria://shop") { it.component?.className == ShopActivity::class.java.name }
        opens("belriria://subscriptions") { it.action == Intent.ACTION_VIEW && it.data.toString() == "https://play.google.com/store/account/subscriptions" }
    }
}
