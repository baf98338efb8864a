/*
 * Robolectric test of the privacy choices sheet in settings. It opens the sheet from the settings
 * list, unticks one of the four consent boxes and saves. It then checks both the stored consent
 * map and the boxes shown when the sheet is opened again. SettingsScreens is built lazily on first
 * use and closed after the test.
 */
package com.belriria.student.feature.dashboard.settings

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import base.ComponentTestApp
import classroom.waitFor
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class ConsentModeSettingsFragmentTest {
    private val screens by lazy { SettingsScreens() }

    @After
    fun stop() = screens.close()

    /**
     * The consent sheet among the settings host's child fragments, or null once it has been
     * closed.
     */
    private fun SettingsActivity.sheet() =
        supportFragmentManager.findFragmentById(R.id.settingsNavHost)!!.childFragmentManager.fragments
            .filterIsInstance<ConsentModeSettingsFragment>().firstOrNull()

    private fun SettingsActivity.openChoices(): List<CheckBox> {
        settingsList().row("Privacy choices").performClick()
        val sheet = waitFor { sheet()?.view }
        // takeIf gives null until exactly four boxes exist, so the result holds all four of them.
        return waitFor { sheet.checkBoxes().takeIf { it.size == 4 } }
    }

    @Test
    fun aChoiceTheLearnerSavesIsKeptAndShownAgain() {
        val activity = screens.launch()
        val choices = activity.openChoices()
        assertEquals(
            listOf("Advertising storage", "Usage statistics", "Sending data for advertising", "Personalised advertising"),
            choices.map { it.text.toString() }
        )
        assertEquals(listOf(true, true, true, true), choices.map { it.isChecked })

        choices[3].performClick()
        activity.sheet()!!.requireView().findText("Save").performClick()

        waitUntil { activity.sheet() == null }
        // Unticking the fourth box, Personalised advertising, stores AD_PERSONALIZATION as false
        // in the consent map.
        assertEquals(false, runBlocking { screens.appSettings.consentMode().first() }["AD_PERSONALIZATION"])
        assertEquals(listOf(true, true, true, false), activity.openChoices().map { it.isChecked })
    }
}

/**
 * Collects check boxes depth first in layout order, with no visibility check; the test names the
 * boxes in this order.
 */
fun View.checkBoxes(): List<CheckBox> = when (this) {
    is CheckBox -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).checkBoxes() }
    else -> emptyList()
}
