/*
 * Robolectric tests of the lesson item container: the list of a lesson's items, its content, the
 * moves from item to item, the restart and exit dialogs and the one-time dragging tooltip. Each
 * test opens a lesson through openLesson with a fragment factory installed first. The factory
 * swaps each exercise, flash-card and expression fragment for an empty one and records its simple
 * class name in hosted, so a test sees which item screen the lesson asked for without running it.
 * Tests drive the lesson through the shared view model, fragment results and taps, then wait on
 * the window's texts, the navigation destination or hosted.
 */
package com.belriria.student.feature.dashboard.learning.lesson_item_container

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.belriria.student.feature.dashboard.learning.lesson.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.findNavController
import com.belriria.student.R
import app.lesson.mapping.LessonState
import com.belriria.student.feature.choice_dialog.ChoiceFragment
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import com.belriria.student.feature.dashboard.learning.lesson.allTexts
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import expressionitem.ExpressionItemFragmentArgs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lesson.LessonApp
import lesson.LessonApp.Companion.waitUntil
import lesson.sharedViewModel
import navigation.openLesson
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import usersettings.LessonIntroData
import youtube.YouTubePlayerView

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class LessonItemContainerFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication() as LessonApp

    /**
     * Set by openLesson and kept so tests can recreate the activity.
     */
    private lateinit var controller: ActivityController<LessonActivity>

    /** The exercise, flash-card and expression screens the lesson asked for; each shows as an empty fragment here. */
    private val hosted = mutableListOf<String>()

    @Before
    fun setUp() {
        // Marks the intros and the dragging tooltip as seen, so no intro or popup covers the items
        // unless a test resets a flag.
        app.signIn(
            LanguageRes.EN, LessonIntroData.GRAMMAR_LESSON_INTRO_SHOWN, LessonIntroData.VIDEO_LESSON_INTRO_SHOWN,
            LessonIntroData.VALIDATION_SHEET_DRAGGING_TOOLTIP_SHOWN, LessonIntroData.EXPRESSION_LEARNER_INTRO_SHOWN
        )
    }

    @After
    fun tearDown() = app.close()

    /** Opens the grammar lesson 104 (its content, then two exercises) on its first item, the content. */
    private fun openGrammarLesson(): LessonActivity {
        val activity = openLesson(104, LessonType.GRAMMAR)
        // The item list counts as loaded once the last item's title, "Exercise 2", shows.
        waitUntil { activity.texts().contains("Exercise 2") }
        return activity
    }

    private fun openLesson(lessonId: Long, type: LessonType): LessonActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.openLesson(LessonArguments(lessonId = lessonId, lessonType = type))
        // The controller is built but not yet set up. The factory must be in place before setup
        // creates the fragments, or the real item fragments would be made.
        controller = Robolectric.buildActivity(LessonActivity::class.java, shadowOf(app).nextStartedActivity)
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.contains(".exercise.") || className.contains(".flash_card.") || className.contains(".expression.")) {
                    hosted += className.substringAfterLast('.')
                    Fragment()
                } else {
                    super.instantiate(classLoader, className)
                }
        }
        controller.setup()
        return activity
    }

    /**
     * Null while the navigation host has no primary fragment or it is not a
     * LessonItemContainerFragment.
     */
    private fun LessonActivity.container() = supportFragmentManager.findFragmentById(R.id.fragment_container_view)
        ?.childFragmentManager?.primaryNavigationFragment as? LessonItemContainerFragment

    /**
     * Unlike the dialog-aware texts of the intro tests, this reads only the activity's window.
     */
    private fun LessonActivity.texts() = window.decorView.allTexts()

    /** The choice dialog shown over the lesson, once it shows. */
    private fun LessonActivity.choice(): ChoiceFragment {
        val host = supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
        // Waits until the newest child of the navigation host is a ChoiceFragment whose view has
        // been created.
        waitUntil { (host.childFragmentManager.fragments.lastOrNull() as? ChoiceFragment)?.view != null }
        return host.childFragmentManager.fragments.last() as ChoiceFragment
    }

    /**
     * Each button binding's root is a FrameLayout, and its first child takes the click.
     */
    private fun ChoiceFragment.tap(primary: Boolean) =
        ((if (primary) binding.primaryButton else binding.secondaryButton).root as FrameLayout).getChildAt(0).performClick()

    @Test
    fun aLessonShowsItsItemsAndItsContentFirst() {
        val activity = openGrammarLesson()

        assertEquals(R.id.lessonContentFragment, activity.findNavController(R.id.fragment_container_view).currentDestination?.id)
        assertTrue(activity.texts().containsAll(listOf("The verb to be", "Lesson content", "Exercise 1", "Exercise 2")))
        // The button that moves on stays hidden while the content is shown.
        assertEquals(View.GONE, activity.container()!!.binding.goodClicked.visibility)
        waitUntil { activity.texts().contains("Present\nI – am\nyou – are\nhe / she / it – is") }
        // The later part of the content is hidden until "Show more" is tapped.
        assertTrue(activity.texts().none { it.startsWith("Short forms") })

        activity.window.decorView.allViews().first { (it as? TextView)?.text == "Show more" }.performClick()
        waitUntil { activity.texts().contains("Short forms\nI'm, you're, he's, she's, it's.") }
        // Showing and expanding the content creates no exercise, flash-card or expression screen.
        assertTrue(hosted.isEmpty())
    }

    @Test
    fun aLearnerWhoNeverSawItIsShownTheSheetsDraggingTooltipOnce() {
        // Resets the tooltip flag off the main thread, so this learner counts as never having seen
        // the tooltip.
        LessonApp.offMain { app.userSettings.update(mapOf(LessonIntroData.VALIDATION_SHEET_DRAGGING_TOOLTIP_SHOWN to false)).first() }
        openGrammarLesson()

        waitUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        assertTrue(shadowOf(app).latestPopupWindow!!.contentView.allTexts().contains("Drag the sheet up to see more."))
        // After the tooltip shows, the flag is stored as true, so it is shown once.
        waitUntil { runBlocking { app.userSettings.observe(LessonIntroData.VALIDATION_SHEET_DRAGGING_TOOLTIP_SHOWN, false).first() } }
    }

    @Test
    fun answersMarkTheirRowsAndContinueLeadsThroughTheItemsToTheResult() {
        val activity = openGrammarLesson()
        val lesson = activity.sharedViewModel

        // isShown skips any hidden Continue, so the visible button is the one tapped.
        activity.window.decorView.allViews().first { (it as? TextView)?.text == "Continue" && it.isShown }.performClick()
        waitUntil { hosted.size == 1 && activity.container()?.view != null }
        assertEquals("BlanksFragment", hosted.last())
        // Opening the first exercise marks the content's row as done.
        waitUntil { activity.texts().count { it == "✓ Done" } == 1 }

        // Even a failed exercise shows the move-on button and marks its row, giving two done rows.
        lesson.setExerciseCompleted(5045, completed = false)
        val good = activity.container()!!.binding.goodClicked
        waitUntil { good.visibility == View.VISIBLE }
        assertEquals(2, activity.texts().count { it == "✓ Done" })
        // The lesson screen takes one move to the next item in half a second, as a double tap's second one is dropped.
        Thread.sleep(500)
        good.performClick()
        waitUntil { hosted.size == 2 }
        assertEquals("WordPuzzleFragment", hosted.last())

        lesson.setExerciseCompleted(5050, completed = true)
        waitUntil { activity.container()?.binding?.goodClicked?.visibility == View.VISIBLE }
        Thread.sleep(500)
        activity.container()!!.binding.goodClicked.performClick()
        // A passed last exercise leads on from the container to the result summary.
        waitUntil { activity.findNavController(R.id.fragment_container_view).currentDestination?.id == R.id.lessonResultSummaryFragment }
    }

    @Test
    fun closingTheFlashCardsGoesOnWithTheNextItem() {
        val activity = openLesson(103, LessonType.EXPRESSION_LEARNER)
        waitUntil { hosted.isNotEmpty() && activity.container()?.view != null }
        assertEquals("FlashCardsPagerFragment", hosted.last())

        // What the pager's close button tells its container.
        activity.container()!!.childFragmentManager.setFragmentResult("FLASH_CARDS_PAGER_REQUEST_KEY", Bundle())
        // The pager's result moves the lesson to the next item and marks the flash cards' row as
        // done.
        waitUntil { hosted.size == 2 }
        assertEquals("WhatIsOnThePictureFragment", hosted.last())
        assertEquals(1, activity.texts().count { it == "✓ Done" })
    }

    @Test
    fun theContentOfAVideoLessonCuesItsVideoAndLooksUpTheExpressionsOfItsTranscript() {
        val activity = openLesson(105, LessonType.AUDIO_VIDEO_LESSON)
        waitUntil { hosted.isNotEmpty() && activity.container()?.view != null }

        // A screen of the item asks for the lesson's content over it.
        activity.container()!!.childFragmentManager.setFragmentResult("LESSON_CONTENT_REQUEST_KEY", Bundle())
        // The content opens over the item and shows the lesson's transcript.
        waitUntil { activity.texts().contains("A: A coffee with milk, please. B: Here you are.") }
        val player = activity.window.decorView.allViews().filterIsInstance<YouTubePlayerView>().single()
        assertEquals(View.VISIBLE, player.visibility)
        // The video plays in a YouTube player whose web view loaded the lesson's embed address,
        // and no recording control is shown.
        assertEquals("https://www.youtube.com/embed/cafe-order-01", (shadowOf(player) as ShadowWebView).lastLoadedUrl)
        assertTrue(activity.texts().none { it == "Play the recording" })

        // The first shown row title in the content stands for an expression of the transcript.
        // Tapping its row opens the expression screen for id 1006.
        val expression = activity.window.decorView.allViews()
            .first { it.id == R.id.lesson_menu_item_title && it.isShown } as TextView
        (expression.parent as View).performClick()
        waitUntil { activity.findNavController(R.id.fragment_container_view).currentDestination?.id == R.id.expressionFragment }
        val shown = activity.findNavController(R.id.fragment_container_view).currentBackStackEntry!!.arguments!!
        assertEquals(1006L, ExpressionItemFragmentArgs.fromBundle(shown).expressionId)
    }

    @Test
    fun aLessonOpenedAgainWhileUnderWayAsksWhetherToStartItAgain() {
        openGrammarLesson().window.decorView.allViews().first { (it as? TextView)?.text == "Continue" && it.isShown }.performClick()
        waitUntil { hosted.size == 1 && controller.get().texts().count { it == "✓ Done" } == 1 }

        // The screen built anew opens its lesson again: the learner goes on where they were.
        val rebuilt = controller.recreate().get()
        // The recreated screen asks whether to restart. The secondary button keeps the progress,
        // so the content's row stays done.
        rebuilt.choice().apply { assertEquals(getString(R.string.lesson_restart_title), binding.titleText.text) }.tap(primary = false)
        waitUntil { rebuilt.container()?.isResumed == true }
        assertEquals(1, rebuilt.texts().count { it == "✓ Done" })

        // Waits out the half-second limit on repeated actions before the next recreation.
        Thread.sleep(500)
        val restarted = controller.recreate().get()
        // The primary button starts the lesson over: the content shows again and no row is marked
        // done.
        restarted.choice().tap(primary = true)
        waitUntil { restarted.texts().contains("Present\nI – am\nyou – are\nhe / she / it – is") }
        assertEquals(0, restarted.texts().count { it == "✓ Done" })
    }

    @Test
    fun theExitDialogKeepsTheLearnerInTheLessonOrLeavesIt() {
        val activity = openGrammarLesson()
        val lesson = activity.sharedViewModel

        lesson.onCloseClicked()
        // Closing pauses the lesson at once, before the dialog is answered.
        assertEquals(LessonState.PAUSED, lesson.lessonState.value)
        // The primary button keeps the learner in the lesson, which goes back to in progress.
        activity.choice().tap(primary = true)
        waitUntil { lesson.lessonState.value == LessonState.IN_PROGRESS }

        // The lesson screen takes the same action once in half a second.
        Thread.sleep(500)
        lesson.onCloseClicked()
        // The secondary button leaves the lesson and finishes the activity.
        activity.choice().tap(primary = false)
        waitUntil { activity.isFinishing }
    }
}
