/*
 * Tests the appearance switcher reached from the settings list. It must offer Light, Dark and As
 * the system with the current mode selected, and picking Dark must set AppCompat's default night
 * mode and store UiMode.DARK in the app settings. The night mode is process-wide, so teardown puts
 * it back to following the system, and the test first clears AppCompat's record of earlier
 * activities.
 */
package com.belriria.student.feature.dashboard.settings

import androidx.appcompat.app.AppCompatDelegate
import base.ComponentTestApp
import classroom.waitFor
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.dashboard.settings.ui_mode_switcher.UiModeSwitcherFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uimode.UiMode

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class UiModeSwitcherFragmentTest {
    private val screens by lazy { SettingsScreens() }

    @After
    fun stop() {
        // Reset before close so later tests in this JVM start in the follow-system mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        screens.close()
    }

    /**
     * AppCompat recreates every activity it knows in the new mode; the earlier tests' activities, left
     * undestroyed in this JVM, are forgotten first.
     */
    private fun forgetEarlierActivities() {
        // The private static field is read by reflection and cleared in place.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (delegates.get(null) as MutableCollection<*>).clear()
    }

    @Test
    fun theChosenLookIsKeptAndApplied() {
        forgetEarlierActivities()
        val activity = screens.launch()
        val appearance = activity.settingsList().row("Appearance")
        assertEquals("As the system", appearance.texts()[1])

        appearance.performClick()
        val switcher = waitFor {
            activity.supportFragmentManager.findFragmentById(R.id.settingsNavHost)!!.childFragmentManager
                .primaryNavigationFragment as? UiModeSwitcherFragment
        }
        val rows = switcher.binding.recyclerView
        waitUntil { rows.childCount == 3 }
        assertEquals(listOf("Light", "Dark", "As the system"), (0 until 3).map { rows.getChildAt(it).texts().first() })
        // Selection marks the current mode; with nothing chosen yet, the third row, As the system,
        // is the selected one.
        assertEquals(listOf(false, false, true), (0 until 3).map { rows.getChildAt(it).isSelected })

        // Index 1 is Dark, by the order asserted above.
        rows.getChildAt(1).performClick()

        waitUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(UiMode.DARK, runBlocking { screens.appSettings.uiMode().first() })
    }
}
