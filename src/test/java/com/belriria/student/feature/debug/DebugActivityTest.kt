/*
 * Walks the debug activity on the SettingsScreens fixture, whose trial learner the home screen
 * must show. It checks the flavor label, that the user id appears and is copied to the clipboard
 * with a toast, that tapping the second language entry sets the app's locales to "de", and that
 * the exercise types list lets one row be checked while the first row stays unchecked.
 */
package com.belriria.student.feature.debug

import android.content.ClipboardManager
import android.widget.CheckedTextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import base.ComponentTestApp
import classroom.waitFor
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.dashboard.settings.SettingsScreens
import com.belriria.student.feature.debug.home.DebugHomeFragment
import com.belriria.student.feature.debug.lessons.DebugLessonsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class DebugActivityTest {
    private val screens by lazy { SettingsScreens() }

    @After
    fun stop() = screens.close()

    @Test
    fun theUsersIdIsCopiedTheLanguageSetAndAnExerciseTypeSelected() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.debugNavHost) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as DebugHomeFragment
        assertEquals("Flavor: PRODUCTION", home.binding.flavor.text.toString())
        // screens is first touched inside this wait, so the trial learner signs in only after the
        // activity is up and the id appears later.
        waitUntil { home.binding.userId.text.toString() == "User id: ${screens.trialLearner.id}" }

        home.binding.copyUserId.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "User id copied" }
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(screens.trialLearner.id.toString(), clipboard.primaryClip!!.getItemAt(0).text)

        home.binding.languages.getChildAt(1).performClick()
        // The application locales hold exactly one tag after the tap.
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        home.binding.exerciseTypes.performClick()
        val lessons = waitFor { host.childFragmentManager.primaryNavigationFragment as? DebugLessonsFragment }
        val rows = lessons.binding.recyclerView
        // More than two rows must be laid out before index 2 is read.
        waitUntil { rows.childCount > 2 }
        assertEquals("FILL_THE_GAP", (rows.getChildAt(0) as CheckedTextView).text.toString())
        rows.getChildAt(2).performClick()
        waitUntil { (rows.getChildAt(2) as CheckedTextView).isChecked }
        assertEquals(false, (rows.getChildAt(0) as CheckedTextView).isChecked)
    }
}
