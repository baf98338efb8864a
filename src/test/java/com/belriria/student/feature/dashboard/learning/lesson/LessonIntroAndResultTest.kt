/*
 * Robolectric tests of what comes before and after a chatbot lesson: the one-time intro and the
 * result summary. Unlike the other lesson tests, setUp marks no intro as seen, so lesson 106 opens
 * on its intro unless a test stores the flag itself. The lesson activity is built straight from an
 * intent carrying LessonActivityArgs, without going through openLesson.
 */
package com.belriria.student.feature.dashboard.learning.lesson

import android.content.Intent
import android.widget.TextView
import androidx.navigation.findNavController
import app.lesson.LessonActivityArgs
import com.belriria.student.R
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lesson.LessonApp
import lesson.LessonApp.Companion.offMain
import lesson.LessonApp.Companion.waitUntil
import lesson.sharedViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usersettings.LessonIntroData

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class LessonIntroAndResultTest {
    private val testApp get() = RuntimeEnvironment.getApplication() as LessonApp

    @Before
    fun setUp() {
        testApp.signIn(LanguageRes.EN)
    }

    @After
    fun tearDown() = testApp.close()

    private fun openChatbotLesson(): LessonActivity {
        val intent = Intent(testApp, LessonActivity::class.java)
            .putExtras(LessonActivityArgs(LessonArguments(lessonId = 106, lessonType = LessonType.CHAT_BOT)).toBundle())
        return Robolectric.buildActivity(LessonActivity::class.java, intent).setup().get()
    }

    private fun LessonActivity.destinationId() = findNavController(R.id.fragment_container_view).currentDestination?.id

    /**
     * Searches the child fragments of each fragment the activity hosts. For any DialogFragment it
     * also reads the dialog's window, because a dialog draws in its own window and its texts are
     * not under the fragment's view.
     */
    private fun LessonActivity.texts() = supportFragmentManager.fragments.flatMap { fragment ->
        fragment.childFragmentManager.fragments.flatMap { it.view?.allTexts().orEmpty() + (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.allTexts().orEmpty() }
    }

    @Test
    fun theIntroShowsOnceForItsKindOfLessonThenTheLessonStarts() {
        val activity = openChatbotLesson()
        waitUntil { activity.destinationId() == R.id.lessonIntroFragment }
        waitUntil { activity.texts().contains(activity.getString(R.string.lesson_intro_chatbot)) }

        // The intro shows as the only dialog fragment under the lesson's navigation host, and its
        // start button is found inside the dialog's window.
        val dialog = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        dialog.dialog!!.window!!.decorView.allViews()
            .first { (it as? TextView)?.text == activity.getString(R.string.lesson_intro_start) }.performClick()
        waitUntil { activity.destinationId() == R.id.drariRiaFragment }
        // Starting the lesson stores the chatbot intro as seen, which is what keeps it from
        // showing again.
        waitUntil { runBlocking { testApp.userSettings.observe(LessonIntroData.CHATBOT_LESSON_INTRO_SHOWN, false).first() } }
    }

    @Test
    fun aFinishedLessonShowsItsResultAndTheOfferOfPro() {
        // Stores the intro as seen off the main thread before opening, so this lesson skips
        // straight to the chatbot.
        offMain { testApp.userSettings.update(mapOf(LessonIntroData.CHATBOT_LESSON_INTRO_SHOWN to true)).first() }
        val activity = openChatbotLesson()
        waitUntil { activity.destinationId() == R.id.drariRiaFragment }

        // Finishing with no answers given is expected to give 3 of 3 stars and 0 of 0 answers
        // right, shown as 100%.
        activity.sharedViewModel.finishLesson()
        waitUntil { activity.destinationId() == R.id.lessonResultSummaryFragment }
        waitUntil { activity.texts().contains("+15 XP") }
        assertTrue(activity.texts().containsAll(listOf("3 of 3 stars", "0 of 0 answers right (100%)")))

        val summary = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        // The go-pro button of the summary starts the shop.
        summary.requireView().allViews().first { (it as? TextView)?.text == activity.getString(R.string.lesson_summary_go_pro) }.performClick()
        waitUntil { shadowOf(testApp).peekNextStartedActivity() != null }
        assertEquals(ShopActivity::class.java.name, shadowOf(testApp).nextStartedActivity.component?.className)
    }
}

/**
 * Lists this view and all its descendants depth first, each group before its children, with no
 * visibility check, unlike allTexts. Callers add isShown where they need a shown view.
 */
fun android.view.View.allViews(): List<android.view.View> =
    if (this is android.view.ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).allViews() } else listOf(this)
