package com.belriria.student.feature.billing.pro_welcome

import android.app.NotificationManager
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import base.ScreenTestApp
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.billing.BillingScreens
import com.belriria.student.feature.choice_dialog.ChoiceFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class ProWelcomeFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { BillingScreens(folder.root) }

    @After
    fun stop() = screens.close()

    @Test
    fun aUserWhoseNotificationsAreOffIsAskedToTurnThemOnBeforeTheShopCloses() {
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(notifications).setNotificationsEnabled(false)
        val host = screens.host()
        waitUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        host.navController.navigate(R.id.proWelcomeFragment)
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ProWelcomeFragment)?.view != null }
        val welcome = host.childFragmentManager.primaryNavigationFragment as ProWelcomeFragment

        (welcome.requireView() as ViewGroup).getChildAt(2).performClick()
        val choice = { host.childFragmentManager.fragments.filterIsInstance<ChoiceFragment>().firstOrNull() }
        waitUntil { choice()?.view != null }
        assertEquals("Turn on notifications?", choice()!!.binding.titleText.text.toString())
        assertFalse(welcome.requireActivity().isFinishing)

        ((choice()!!.binding.secondaryButton.root as FrameLayout).getChildAt(0)).performClick()
        waitUntil { welcome.requireActivity().isFinishing }
    }
}
