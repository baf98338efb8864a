/*
 * Tests the story intro pages of the onboarding graph in a bare themed activity. Next and back
 * move between stages, the last page shows the onboarding lesson with its progress, and an intro
 * lesson type of placement test leads from the third stage to the placement test page. The helpers
 * find the current StoryIntroFragment once its view exists, read its title TextView, and count a
 * page as shown only when both its stage argument and its displayed title match. startStory must
 * run first in each test.
 */
package com.belriria.student.feature.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.belriria.student.R
import com.belriria.student.feature.onboarding.story_intro.StoryIntroFragment
import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage
import com.belriria.student.model.core.LessonType
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class StoryIntroTest {
    private val screens by lazy { OnboardingScreens() }

    @After
    fun stop() = screens.close()

    /**
     * takeIf gives null until the fragment's view exists; callers use !! only after showsPage has
     * waited.
     */
    private fun NavHostFragment.page(): StoryIntroFragment? =
        (childFragmentManager.primaryNavigationFragment as? StoryIntroFragment)?.takeIf { it.view != null }

    /**
     * The title is the root view's third child.
     */
    private fun StoryIntroFragment.text(): String =
        ((requireView() as ViewGroup).getChildAt(2) as TextView).text.toString()

    /**
     * The stage argument and the displayed title must both match; == true turns a missing page
     * into false.
     */
    private fun NavHostFragment.showsPage(stage: StoryIntroStage) =
        page()?.let { it.args.stage == stage && it.text() == it.getString(stage.title) } == true

    private fun startStory(): NavHostFragment {
        val host = screens.hostOnboarding()
        waitUntil { host.childFragmentManager.primaryNavigationFragment != null }
        // The story starts at FIRST once the start destination is shown.
        host.navController.navigate(R.id.storyIntroFragment, bundleOf("stage" to StoryIntroStage.FIRST))
        waitUntil { host.showsPage(StoryIntroStage.FIRST) }
        return host
    }

    @Test
    fun theStoryGoesPageByPageToTheOnboardingLessonAndBack() {
        val host = startStory()
        assertEquals("Anna moved to a new city and wanted to talk to her neighbours.", host.page()!!.text())

        host.page()!!.requireView().findViewById<View>(R.id.storyNextButton).performClick()
        waitUntil { host.showsPage(StoryIntroStage.SECOND) }
        host.page()!!.requireView().findViewById<View>(R.id.storyBackButton).performClick()
        waitUntil { host.showsPage(StoryIntroStage.FIRST) }

        host.page()!!.requireView().findViewById<View>(R.id.storyNextButton).performClick()
        waitUntil { host.showsPage(StoryIntroStage.SECOND) }
        host.page()!!.requireView().findViewById<View>(R.id.storyNextButton).performClick()
        waitUntil { host.showsPage(StoryIntroStage.THIRD) }
        host.page()!!.requireView().findViewById<View>(R.id.storyNextButton).performClick()
        waitUntil { host.showsPage(StoryIntroStage.ONBOARDING_LESSON) }
        assertEquals("Your first lesson is ready: a short one to start with.", host.page()!!.text())
        // Four of the five stages are behind the learner on the lesson's page.
        assertEquals(0.8f, host.page()!!.sharedViewModel.progress.value)
    }

    @Test
    fun aLearnerUnsureOfTheLevelIsLedToThePlacementTest() {
        // The intro lesson type is stored before the story starts, so Next on the third stage
        // leads to the placement test.
        screens.read { screens.appSettings.setIntroLessonType(LessonType.PLACEMENT_TEST) }
        val host = startStory()
        // The test jumps straight to the third stage instead of paging there.
        host.navController.navigate(R.id.storyIntroFragment, bundleOf("stage" to StoryIntroStage.THIRD))
        waitUntil { host.showsPage(StoryIntroStage.THIRD) }

        host.page()!!.requireView().findViewById<View>(R.id.storyNextButton).performClick()

        waitUntil { host.showsPage(StoryIntroStage.PLACEMENT_TEST) }
        assertEquals("A short test finds the level that suits you.", host.page()!!.text())
    }
}
