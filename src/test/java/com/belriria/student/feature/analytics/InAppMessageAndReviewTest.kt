/*
 * Shows the in-app message dialog and the lesson review form inside a bare themed activity, under
 * LessonApp, whose component injects them as the app does. The tests read and click the fragments'
 * bindings directly. They use waitUntil and waitFor, which run the main looper in 10 ms steps and
 * give up after 300 tries, because closing and sending only finish on later looper turns.
 */
package com.belriria.student.feature.analytics

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import classroom.waitFor
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.analytics.leave_review.LeaveReviewFragment
import com.belriria.student.feature.dashboard.learning.lesson.ReviewCategory
import com.belriria.student.feature.in_app_message.InAppMessageFragment
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-app message and the review form as the app's own component injects them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class InAppMessageAndReviewTest {
    /**
     * Closes the app's component after each test.
     */
    @After
    fun stop() = (RuntimeEnvironment.getApplication() as LessonApp).close()

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() so the activity's onCreate and the inflated fragments
        // use it.
        controller.get().setTheme(R.style.Theme_Belriria)
        return controller.setup().get()
    }

    @Test
    fun theMessageShowsItsSubjectAndTextAndClosesWhenRead() {
        val activity = activity()
        val message = InAppMessageFragment().apply {
            arguments = bundleOf(InAppMessageFragment.SUBJECT to "New lessons", InAppMessageFragment.MESSAGE to "Ten new lessons wait for you.")
        }
        message.show(activity.supportFragmentManager, null)
        // Runs the show transaction now, so the dialog's view and binding exist before they are
        // read.
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals("New lessons", message.binding.subject.text.toString())
        assertEquals("Ten new lessons wait for you.", message.binding.message.text.toString())

        message.binding.close.performClick()
        waitUntil { activity.supportFragmentManager.fragments.none { it is InAppMessageFragment } }
    }

    @Test
    fun aLessonsReviewGoesToTheSupportByMailAndTheFormCloses() {
        val activity = activity()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.lesson_nav_graph)
        // Starts the lesson graph at the nested review graph, skipping the lesson screens.
        graph.setStartDestination(R.id.createReviewNavGraph)
        // These arguments go to the start destination; the mail subject below is built from the
        // lesson id and the category's name.
        host.navController.setGraph(graph, bundleOf("lessonId" to 12L, "category" to ReviewCategory.EXERCISE_WRONG_ANSWER_FORM_LESSON))
        val review = waitFor { host.childFragmentManager.primaryNavigationFragment as? LeaveReviewFragment }

        review.binding.rating.rating = 4f
        review.binding.feedback.setText("The answer key of the second exercise is wrong.")
        review.binding.send.performClick()

        // The form starts a chooser, and the mail intent is wrapped in it as EXTRA_INTENT.
        val chooser = waitFor { shadowOf(activity).nextStartedActivity }
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Review of lesson 12 EXERCISE_WRONG_ANSWER_FORM_LESSON", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The rating of 4f is written as a whole number out of 5, then a blank line, then the
        // feedback text.
        assertEquals("Rating: 4 of 5\n\nThe answer key of the second exercise is wrong.", mail.getStringExtra(Intent.EXTRA_TEXT))
        waitUntil { activity.isFinishing }
        assertTrue(mail.data.toString().startsWith("mailto:"))
    }
}
