package com.belriria.student.feature.onboarding

import android.content.Intent
import android.net.Uri
import app.di.OnboardingViewModelFactory
import appstart.AppStartLoggerImpl
import api.UserApi
import base.ScreenTestApp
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
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
}
