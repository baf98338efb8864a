/*
 * Tests the settings list fragment and holds the helpers the other settings tests share.
 * settingsList finds the list shown in the nav host, SettingsList.row scrolls the RecyclerView
 * position by position until a row shows a given text, and texts and findText read and search a
 * view tree. The tests cover the trial learner's Google sign-in from the list, copying and mailing
 * the learner's id to the support, opening the terms in the web view activity, and a restore with
 * nothing to restore.
 */
package com.belriria.student.feature.dashboard.settings

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import base.ComponentTestApp
import classroom.waitFor
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment
import com.belriria.student.feature.web_view.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import webview.WebViewActivityArgs

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class SettingsFragmentTest {
    private val screens by lazy { SettingsScreens() }

    @After
    fun stop() = screens.close()

    @Test
    fun aTrialLearnerSignsInFromTheListWhichThenOffersNoSignIn() {
        val activity = screens.launch()
        val list = activity.settingsList()
        // texts() lists only visible TextViews in tree order, so index 1 is the text following the
        // row's title.
        assertEquals("1.0 (1), Android API 35", list.row("Version").texts()[1])

        list.row("Continue with Google").findText("Continue with Google").performClick()

        // The second wait looks only at rows currently attached to the RecyclerView, because
        // rows() reads its children rather than the adapter.
        waitUntil { !runBlocking { screens.users.getUser() }.isAnonymous }
        waitUntil { list.rows().none { "Continue with Google" in it.texts() } }
    }

    @Test
    fun theLearnersIdIsCopiedOrSentToTheSupport() {
        val activity = screens.launch()
        val support = activity.settingsList().row("E-mail the support")

        // Both "Copy ID" and "E-mail the support" sit inside the support row; findText picks the
        // TextView with exactly that text.
        support.findText("Copy ID").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your user ID was copied." }
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(screens.trialLearner.id.toString(), clipboard.primaryClip!!.getItemAt(0).text)

        support.findText("E-mail the support").performClick()
        val email = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // The mail text must carry the learner's id, the same one copied to the clipboard above.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("User ID: ${screens.trialLearner.id}"))
    }

    @Test
    fun theTermsOpenInTheWebViewAndARestoreWithNothingToRestoreSaysSo() {
        val activity = screens.launch()
        val list = activity.settingsList()

        list.row("Terms of use").performClick()
        val page = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(screens.termsUrl, WebViewActivityArgs.fromBundle(page.extras!!).url)

        list.row("Restore purchase").performClick()
        // No purchase was recorded in this test, so the restore must report that there is none.
        waitUntil { ShadowToast.getTextOfLatestToast() == "There is no purchase to restore." }
    }
}

/** The settings list the activity shows first. */
fun SettingsActivity.settingsList(): SettingsList {
    // The lambda yields null until the nav host exists and its primary fragment is a
    // SettingsFragment.
    val fragment = waitFor {
        supportFragmentManager.findFragmentById(R.id.settingsNavHost)?.childFragmentManager?.primaryNavigationFragment as? SettingsFragment
    }
    return SettingsList(fragment)
}

class SettingsList(val fragment: SettingsFragment) {
    /**
     * A getter, so the RecyclerView is read through the fragment's binding on each use rather than
     * kept.
     */
    private val recyclerView get() = fragment.binding.recyclerView

    /**
     * Only rows laid out now are returned; items scrolled out of view are not among the
     * RecyclerView's children.
     */
    fun rows(): List<View> = (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }

    /** The row showing [text], scrolled to. */
    fun row(text: String): View {
        // The list is searched only once the view model has items, since the loop below runs over
        // their indices.
        waitUntil { fragment.viewModel.items.value.isNotEmpty() }
        for (index in fragment.viewModel.items.value.indices) {
            // Scrolling to each position makes the RecyclerView bind a holder for it; the wait
            // yields null until that holder exists. For row("Version") at index 3, positions 0 to
            // 3 are scrolled in turn.
            recyclerView.scrollToPosition(index)
            val row = waitFor { recyclerView.findViewHolderForAdapterPosition(index)?.itemView }
            if (text in row.texts()) return row
        }
        // Reached only when no item of the view model's list shows the text among its visible
        // texts.
        throw AssertionError("No row shows $text")
    }
}

/**
 * A hidden view adds nothing, nor does any view under it, even if those are visible themselves;
 * texts come depth first.
 */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/**
 * findViewsWithText can match views whose text merely contains [text], ignoring case, so only an
 * exact match is kept; with none, first throws NoSuchElementException.
 */
fun View.findText(text: String): View =
    ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == text }
