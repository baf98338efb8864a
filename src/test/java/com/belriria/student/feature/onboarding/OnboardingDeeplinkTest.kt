package com.belriria.student.feature.onboarding

import android.content.Intent
import android.net.Uri
import app.di.OnboardingViewModelFactory
import appstart.AppStartLoggerImpl
import api.UserApi
import base.ScreenTestApp
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.model.user.AuthenticationProvider
import com.google.gson.Gson
import deeplinkhandler.DeeplinkHandler
import deeplinkparser.NeptunLoginParserImpl
import deeplinkparser.PlayStoreSubscriptionsRedirectParser
import deeplinkparser.ShopRedirectParser
import deeplinkprocessor.ActivityDelegate
import destination.DestinationResolverImpl
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionRequesterImpl

/** A deep link opening the launcher, through the real processor and handler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class OnboardingDeeplinkTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { OnboardingScreens(folder.root) }

    @After
    fun stop() = screens.close()

    /** The launcher as its subcomponent injects it, over [processor]. */
    private fun injectLauncher(processor: ActivityDelegate) = screens.screens.inject(OnboardingActivity::class.java) {
        it.viewModel = OnboardingViewModelFactory.provideViewModel(it, screens.onboardingViewModels)
        it.activityHelper = AppStartLoggerImpl(
            screens.app.appSettings, screens.app.retrofit.create(UserApi::class.java), CoroutineScope(Dispatchers.IO),
            screens.crashlytics
        )
        it.permissionRequester = PermissionRequesterImpl(it)
        it.activityDelegate = processor
        it.deeplinkHandler = DeeplinkHandler(processor, screens.users, DestinationResolverImpl(screens.users))
    }

    private fun open(link: String) = Robolectric.buildActivity(
        OnboardingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(screens.screens, OnboardingActivity::class.java)
    ).setup().get()

    @Test
    fun neptunLinkSignsTheLearnerIn() {
        val processor = ActivityDelegate(setOf(NeptunLoginParserImpl(Provider { Gson() }).get()))
        injectLauncher(processor)

        open("belriria://neptun-login?neptunAuthToken=n-1&instituteId=UNI-NORTH")

        waitUntil { runBlocking { screens.users.observeUser(100L).first()?.isNeptunMember == true } }
        assertNull(processor.action.value)
    }

    @Test
    fun shopLinkOpensTheShopAndSubscriptionsLinkPlaysSubscriptions() {
        val processor = ActivityDelegate(
            setOf(ShopRedirectParser.InstanceHolder.instance().get(), PlayStoreSubscriptionsRedirectParser.InstanceHolder.instance().get())
        )
        injectLauncher(processor)
        runBlocking {
            screens.users.login(true, null, "fb-access-token", AuthenticationProvider.FACEBOOK, "device-7", "de", false, false, false, false, null)
                .first()
        }

        val opened = listOf("belriria://shop", "belriria://subscriptions").map { link ->
            val activity = open(link)
            waitUntil { processor.action.value == null }
            generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        }

        assertTrue(opened[0].any { it.component?.className == ShopActivity::class.java.name })
        assertTrue(opened[1].any { it.action == Intent.ACTION_VIEW && it.data.toString() == "https://play.google.com/store/account/subscriptions" })
    }
}
