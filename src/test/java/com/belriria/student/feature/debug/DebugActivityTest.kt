package com.belriria.student.feature.debug

import android.content.ClipboardManager
import android.widget.CheckedTextView
import androidx.navigation.fragment.NavHostFragment
import app.di.DebugHomeViewModelProvider
import app.di.DebugLessonsViewModelProvider
import app.userlog.UserLoggerFactory
import base.ScreenTestApp
import classroom.waitFor
import classroom.waitUntil
import clipboard.ClipboardManagerWrapperImpl
import crashlytics.CrashlyticsLogger
import com.belriria.student.R
import com.belriria.student.feature.dashboard.settings.SettingsScreens
import com.belriria.student.feature.debug.home.DebugHomeFragment
import com.belriria.student.feature.debug.lessons.DebugLessonsFragment
import debughome.DebugHomeViewModelImpl_Factory
import debuglessons.DebugLessonsViewModelImpl_Factory
import di.DebugActivityModule_ProvideViewModelFactory
import flavor.Flavor
import javax.inject.Provider
import locale.OnboardingNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import toast.ToastManagerImpl
import user.UserRepository
import vibration.VibrationHelper
import vibration.VibrationType

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class DebugActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { SettingsScreens(folder.root) }
    private val languages = mutableListOf<String>()

    @After
    fun stop() = screens.close()

    private fun register() {
        val users = dagger.internal.Provider<UserRepository> { screens.users }
        val crashlytics = dagger.internal.Provider<CrashlyticsLogger> { screens.crashlytics }
        val context = RuntimeEnvironment.getApplication()
        val clipboard = ClipboardManagerWrapperImpl(context.getSystemService(ClipboardManager::class.java), object : VibrationHelper {
            override fun vibrate(type: VibrationType) {}
        })
        val locales = object : OnboardingNavigator {
            override fun setLanguage(languageCode: String) {
                languages += languageCode
            }
        }
        screens.screens.inject(DebugActivity::class.java) {
            it.viewModel = DebugActivityModule_ProvideViewModelFactory.provideViewModel(it, UserLoggerFactory(crashlytics, users))
            it.toastManager = ToastManagerImpl(context)
            it.navigator = locales
        }
        screens.screens.inject(DebugHomeFragment::class.java) {
            it.androidInjector = screens.screens.dispatchingInjector()
            it.viewModel = DebugHomeViewModelProvider.provideDebugHomeViewModel(
                it, DebugHomeViewModelImpl_Factory(crashlytics, users, Provider { locales }, Provider { Flavor.DEVELOPMENT }, Provider { clipboard })
            )
            it.messageDispatcher = ToastManagerImpl(context)
        }
        screens.screens.inject(DebugLessonsFragment::class.java) {
            it.androidInjector = screens.screens.dispatchingInjector()
            it.viewModel = DebugLessonsViewModelProvider.provideDebugLessonsViewModel(
                it, DebugLessonsViewModelImpl_Factory(crashlytics, users, Provider { Flavor.DEVELOPMENT })
            )
        }
    }

    @Test
    fun theUsersIdIsCopiedTheLanguageSetAndAnExerciseTypeSelected() {
        register()
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.debugNavHost) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as DebugHomeFragment
        assertEquals("Flavor: DEVELOPMENT", home.binding.flavor.text.toString())
        waitUntil { home.binding.userId.text.toString() == "User id: ${screens.trialLearner.id}" }

        home.binding.copyUserId.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "User id copied" }
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(screens.trialLearner.id.toString(), clipboard.primaryClip!!.getItemAt(0).text)

        home.binding.languages.getChildAt(1).performClick()
        assertEquals(listOf("de"), languages)

        home.binding.exerciseTypes.performClick()
        val lessons = waitFor { host.childFragmentManager.primaryNavigationFragment as? DebugLessonsFragment }
        val rows = lessons.binding.recyclerView
        waitUntil { rows.childCount > 2 }
        assertEquals("FILL_THE_GAP", (rows.getChildAt(0) as CheckedTextView).text.toString())
        rows.getChildAt(2).performClick()
        waitUntil { (rows.getChildAt(2) as CheckedTextView).isChecked }
        assertEquals(false, (rows.getChildAt(0) as CheckedTextView).isChecked)
    }
}
