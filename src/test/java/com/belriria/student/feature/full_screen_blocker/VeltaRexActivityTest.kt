package com.belriria.student.feature.full_screen_blocker

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import app.di.UpdateVersionModule
import app.veltarex.VeltaRexActivityArgs
import app.veltarex.VeltaRexViewModel_Factory
import base.ScreenTestApp
import com.belriria.student.feature.full_screen_blocker.update_version.UpdateVersionFragment
import di.UpdateVersionViewModelProvider_ProvideUpdateViewViewModelFactory
import di.VeltaRexViewModelFactory_ProvideVeltaRexViewModelFactory
import javax.inject.Provider
import lesson.LessonScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.BackendStub
import updateversion.UpdateVersionViewModelImpl_Factory

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class VeltaRexActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val stub = BackendStub(0).start()
    private val screens by lazy { LessonScreens(stub, folder.root) }

    @After
    fun tearDown() {
        screens.close()
        stub.stop()
    }

    @Test
    fun theBlockerShowsItsMessageAndItsButtonLeadsToTheStore() {
        val testApp = RuntimeEnvironment.getApplication() as ScreenTestApp
        val crashlytics = Provider { screens.crashlytics }
        val users = Provider<user.UserRepository> { screens.userRepository }
        testApp.inject(VeltaRexActivity::class.java) {
            it.viewModel = VeltaRexViewModelFactory_ProvideVeltaRexViewModelFactory.provideVeltaRexViewModel(
                it, VeltaRexViewModel_Factory(crashlytics, users)
            )
        }
        testApp.inject(UpdateVersionFragment::class.java) {
            it.androidInjector = testApp.dispatchingInjector()
            it.viewModel = UpdateVersionViewModelProvider_ProvideUpdateViewViewModelFactory.provideUpdateVersionViewModel(
                UpdateVersionModule(), it, UpdateVersionViewModelImpl_Factory(crashlytics, users)
            )
        }
        val intent = Intent(testApp, VeltaRexActivity::class.java)
            .putExtras(VeltaRexActivityArgs("This version is no longer supported.", "Update").toBundle())
        val activity = Robolectric.buildActivity(VeltaRexActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        val button = root.allViews().filterIsInstance<Button>().single()
        assertEquals("Update", button.text.toString())
        assertEquals(1, root.allViews().filterIsInstance<TextView>().count { it.text == "This version is no longer supported." })

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(testApp).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + testApp.packageName, store.dataString)
    }
}

private fun android.view.View.allViews(): List<android.view.View> =
    if (this is android.view.ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).allViews() } else listOf(this)
