/*
 * Runs a new trial learner through the onboarding language steps by reading and tapping the rows
 * of the current step's list. The steps are target language, source language or course, then
 * level. startAsNewLearner signs in and launches the onboarding activity. container() and step()
 * then dig from its nav host to the current item fragment, and rows(), texts() and shown() turn
 * that fragment's list into the question followed by each row's first visible text. pick() taps a
 * row and then Continue, and waitForStep polls until the next question is shown with its answers.
 * The outcome is read from the fetched user and from the app settings' intro lesson type.
 */
package com.belriria.student.feature.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.R
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemFragment
import com.belriria.student.feature.onboarding.onboarding_item_container.OnboardingItemContainerFragment
import com.belriria.student.feature.onboarding.story_intro.StoryIntroFragment
import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.first
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class LanguagePickerTest {
    private val screens by lazy { OnboardingScreens() }

    @After
    fun stop() = screens.close()

    /**
     * Set by startAsNewLearner, which every test calls first.
     */
    private lateinit var activity: OnboardingActivity

    /** A new trial learner, who has chosen no language yet, opens the app. */
    private fun startAsNewLearner() {
        // Named as in the repository's signature, trial and freeAccount are both true here, and
        // the account language "en" is the one the source-language step lists first.
        screens.read {
            screens.users.login(true, null, null, AuthenticationProvider.TRIAL, "device-3", "en", true, true, false, false, null).first()
        }
        activity = screens.launch()
    }

    /**
     * Null while the onboarding host shows some other screen, such as the story intro.
     */
    private fun container() =
        activity.supportFragmentManager.findFragmentById(R.id.onboarding_container)!!.childFragmentManager
            .primaryNavigationFragment as? OnboardingItemContainerFragment

    private fun step(): OnboardingItemFragment? =
        container()?.childFragmentManager?.findFragmentById(R.id.onboardingItemSteps) as? OnboardingItemFragment

    private fun rows(): List<View> {
        // Takes the step's list to be the first child of its root view. Before that exists the
        // result is empty, which keeps waitForStep polling.
        val list = (step()?.view as? ViewGroup)?.getChildAt(0) as? RecyclerView ?: return emptyList()
        // Only the rows laid out at that moment, which is why the first check takes just the rows
        // that fit the screen.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.texts(): List<String> = when {
        // Hidden subtrees give no text, so a row's first text is its first visible label, found
        // depth first.
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The step's question and the first text of each row under it. */
    private fun shown(): List<String> = rows().mapNotNull { it.texts().firstOrNull() }

    /**
     * Needs at least one answer row as well, so a step whose question shows before its list is
     * filled does not count yet.
     */
    private fun waitForStep(question: String) = waitUntil { shown().firstOrNull() == question && rows().size > 1 }

    private fun pick(text: String, taps: Int = 1) {
        // Throws if no row's first text matches, failing the test at the pick.
        rows().first { it.texts().firstOrNull() == text }.performClick()
        // An enabled Continue shows that the tap on the row was taken.
        waitUntil { step()!!.requireView().findViewById<View>(R.id.onboardingItemContinue).isEnabled }
        // The taps follow one another without running the looper between them, so two taps land
        // before the first can move the flow on.
        repeat(taps) { step()!!.requireView().findViewById<View>(R.id.onboardingItemContinue).performClick() }
    }

    @Test
    fun aNewLearnerPicksTheLanguagesAndTheLevelAndTheStoryFollows() {
        startAsNewLearner()
        waitForStep("Which language do you want to learn?")
        // The rows the screen has room for.
        assertEquals(listOf("Which language do you want to learn?", "English", "Spanish", "French", "German"), shown().take(5))

        pick("German")
        waitForStep("In which language do you want to learn German?")
        // The language the learner's account has comes first.
        assertEquals("English", shown()[1])

        // A quick second tap on Continue takes no second step.
        pick("English", taps = 2)
        waitForStep("How well do you speak German?")
        // Two entries after two finished steps: the second tap on Continue added none.
        assertEquals(2, container()!!.childFragmentManager.backStackEntryCount)
        assertEquals(
            listOf("How well do you speak German?", "I am not sure: a short test finds my level", "Level 0", "Level 2"),
            shown().take(4)
        )

        pick("Level 2")

        // The level pick ends the language steps, and the onboarding host moves on to the story
        // intro at its first stage.
        waitUntil { (activity.supportFragmentManager.findFragmentById(R.id.onboarding_container)!!.childFragmentManager.primaryNavigationFragment as? StoryIntroFragment)?.args?.stage == StoryIntroStage.FIRST }
        val user = screens.read { screens.users.fetchUser().first() }
        assertEquals("de", user.targetLanguage?.code)
        assertEquals("en", user.sourceLanguage?.code)
        assertEquals(2, user.currentLevel)
        assertEquals(LessonType.ONBOARDING_LESSON, screens.read { screens.appSettings.introLessonType().first() })
    }

    @Test
    fun englishOffersItsCoursesAndBackGoesToTheStepBefore() {
        startAsNewLearner()
        waitForStep("Which language do you want to learn?")

        pick("English")
        waitForStep("Which course suits you?")
        assertEquals(listOf("Which course suits you?", "English", "English for special purposes"), shown())

        pick("English for special purposes")
        waitForStep("Which field is yours?")
        assertEquals("Business English", shown()[1])

        // Back from the field step returns to the course step, not to the language step.
        activity.onBackPressedDispatcher.onBackPressed()
        waitForStep("Which course suits you?")
    }

    @Test
    fun aLearnerUnsureOfTheLevelSavesNoneAndIsLedToThePlacementTest() {
        startAsNewLearner()
        waitForStep("Which language do you want to learn?")
        pick("Spanish")
        waitForStep("In which language do you want to learn Spanish?")
        pick("English")
        waitForStep("How well do you speak Spanish?")

        pick("I am not sure: a short test finds my level")

        waitUntil { screens.read { screens.appSettings.introLessonType().first() } == LessonType.PLACEMENT_TEST }
        // Level stays 0: the unsure option saves no level and sets the placement test as the intro
        // lesson.
        assertEquals(0, screens.read { screens.users.fetchUser().first() }.currentLevel)
    }
}
