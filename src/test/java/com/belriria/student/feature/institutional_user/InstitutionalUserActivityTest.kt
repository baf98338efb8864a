package com.belriria.student.feature.institutional_user

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import api.DeviceApi
import app.di.DktOffboardingModule
import app.di.InstitutionalLoginModule
import app.di.InstitutionalLoginSharedViewModelProvider_ProvideInstitutionalUserSharedViewModelFactory
import app.di.InstitutionalLoginViewModelProvider_ProvideInstitutionalLoginViewModelFactory
import app.di.InstitutionalUserSharedViewModelProvider_ProvideInstitutionalUserSharedViewModelFactory
import app.institutionallogin.InstitutionalLoginViewModelImpl_Factory
import app.institutionaluser.InstitutionalUserSharedViewModelImpl_Factory
import base.ScreenTestApp
import classroom.waitFor
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.institutional_user.dkt_offboarding.DktOffboardingFragment
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment
import device.DeviceRepositoryImpl
import di.DktOffboardingViewModelFactory
import di.InstitutionalUserSharedViewModelFactory
import dktoffboarding.DktOffboardingViewModelImpl_Factory
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import login.DeviceRegisterImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import user.UserRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class InstitutionalUserActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { InstitutionalScreens(folder.root) }

    @After
    fun stop() = screens.close()

    private fun register() {
        val crashlytics = Provider { screens.crashlytics }
        val users = Provider<UserRepository> { screens.users }
        val shared = InstitutionalUserSharedViewModelImpl_Factory(
            crashlytics, users, Provider { screens.authenticator },
            Provider {
                DeviceRegisterImpl(
                    screens.app.appSettings,
                    DeviceRepositoryImpl(screens.app.retrofit.create(DeviceApi::class.java), screens.app.appSettings, "Pixel 8")
                )
            },
            Provider { screens.analytics }
        )
        val app = screens.screens
        app.inject(InstitutionalUserActivity::class.java) {
            it.viewModel = InstitutionalUserSharedViewModelProvider_ProvideInstitutionalUserSharedViewModelFactory
                .provideInstitutionalUserSharedViewModel(it, shared)
        }
        app.inject(InstitutionalLoginFragment::class.java) {
            it.androidInjector = app.dispatchingInjector()
            it.viewModel = InstitutionalLoginViewModelProvider_ProvideInstitutionalLoginViewModelFactory.provideInstitutionalLoginViewModel(
                InstitutionalLoginModule(), it,
                InstitutionalLoginViewModelImpl_Factory(crashlytics, users, Provider { null }, Provider { null }, Provider { null }, Provider { null })
            )
            it.sharedViewModel = InstitutionalLoginSharedViewModelProvider_ProvideInstitutionalUserSharedViewModelFactory
                .provideInstitutionalUserSharedViewModel(InstitutionalLoginModule(), it, shared)
        }
        app.inject(DktOffboardingFragment::class.java) {
            it.androidInjector = app.dispatchingInjector()
            it.viewModel = DktOffboardingViewModelFactory.provideDktOffboardingViewModel(
                DktOffboardingModule(), it, DktOffboardingViewModelImpl_Factory(crashlytics, users)
            )
            it.sharedViewModel = InstitutionalUserSharedViewModelFactory.provideInstitutionalUserSharedViewModel(DktOffboardingModule(), it, shared)
        }
    }

    @Test
    fun aLearnerSignsInWithDktAndLaterADktMemberMovesToAnotherAccount() {
        register()
        runBlocking { screens.app.appSettings.setPushToken("push-token-7") }
        val controller = Robolectric.buildActivity(InstitutionalUserActivity::class.java).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.institutionalUserNavHost) as NavHostFragment
        val login = host.childFragmentManager.primaryNavigationFragment as InstitutionalLoginFragment

        login.binding.dktLogin.performClick()
        controller.newIntent(
            Intent().putExtra("net.openid.appauth.AuthorizationResponse", """{"code":"c1"}""").putExtra("code", "c1")
        )
        waitUntil { controller.get().isFinishing }
        val member = runBlocking { screens.users.getUser() }
        assertEquals(true, member.isDktMember)
        val account = screens.stub.users.withToken(runBlocking { screens.app.appSettings.getAuthToken() })
        assertEquals(true, screens.stub.users.state(account).getAsJsonObject("devices")?.has("push-token-7"))

        val again = Robolectric.buildActivity(InstitutionalUserActivity::class.java).setup().get()
        val offboarding = waitFor {
            (again.supportFragmentManager.findFragmentById(R.id.institutionalUserNavHost) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? DktOffboardingFragment
        }
        offboarding.binding.googleLogin.performClick()
        waitUntil { again.isFinishing }
        val moved = runBlocking { screens.users.getUser() }
        assertFalse(moved.isDktMember)
        assertFalse(moved.id == member.id)
    }
}
