/*
 * Drives the onboarding study-plan screen under Robolectric through OnboardingScreens, which
 * supplies the hosted onboarding fragment, the user repository and a read helper for suspending
 * calls. Both tests begin with openPlanAfterThePlacementTest. It logs a trial learner in and sets
 * a language pair. It then navigates to the plan with a placement-test source and answers the
 * lesson activity the plan starts with RESULT_OK. The plan then fills in. One test follows the
 * start button into the sales screen and, on cancel, into the sign-in screen; the other checks the
 * plan's texts against the learner's current level.
 */
package com.belriria.student.feature.onboarding

import android.app.Activity
import androidx.core.os.bundleOf
import app.lesson.LessonActivityArgs
import com.belriria.student.R
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.first
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import t7.ShopActivityArgs

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class StudyPlanTest {
    private val screens by lazy { OnboardingScreens() }

    @After
    fun stop() = screens.close()

    /**
     * Lazy, so the onboarding host is only created when the waitUntil below first reads it, after
     * the read block has logged the learner in and set the languages.
     */
    private val host by lazy { screens.hostOnboarding() }
    /**
     * Robolectric shadow of the host's activity, used to catch the activities the plan starts for
     * a result and to hand their results back.
     */
    private val activity by lazy { shadowOf(host.requireActivity()) }

    /** A trial learner of English opens the plan, which starts the placement test; back from it the plan loads. */
    private fun openPlanAfterThePlacementTest(): StudyPlanFragment {
        screens.read {
            // The positional arguments go to login as they stand; first() waits for the flow's
            // first emission, so the user exists before the language pair is set.
            screens.users.login(true, null, null, AuthenticationProvider.TRIAL, "device-3", "de", true, true, false, false, null).first()
            screens.users.setLanguagePair(TargetLanguage(LanguageRes.EN, emptyList(), true), SourceLanguage(LanguageRes.DE)).first()
        }
        // Navigation below needs the nav host to have shown its start destination, so the test
        // polls until a primary navigation fragment is set.
        waitUntil { host.childFragmentManager.primaryNavigationFragment != null }

        // The source argument tells the plan it comes from the placement test, which the plan is
        // expected to start first.
        host.navController.navigate(R.id.studyPlanFragment, bundleOf("source" to LessonType.PLACEMENT_TEST))

        // The lesson is started asynchronously, so poll; peek leaves it queued for the next line
        // to take.
        waitUntil { activity.peekNextStartedActivityForResult() != null }
        val lesson = activity.nextStartedActivityForResult
        // The started lesson's type is read back through its generated args class and must be the
        // placement test.
        assertEquals(LessonType.PLACEMENT_TEST, LessonActivityArgs.fromBundle(lesson.intent.extras!!).lessonArguments.lessonType)
        // Answering with RESULT_OK on the same intent lets the plan go on; its summary title
        // turning non-empty below marks that it has loaded.
        activity.receiveResult(lesson.intent, Activity.RESULT_OK, null)

        val plan = host.childFragmentManager.primaryNavigationFragment as StudyPlanFragment
        waitUntil { plan.binding.summary.title.text.isNotEmpty() }
        return plan
    }

    @Test
    fun thePlanStartsThePlacementTestThenTheSalesOfferAndOffersATrialLearnerTheSignIn() {
        val plan = openPlanAfterThePlacementTest()
        // Starting the plan after the placement test must open the shop on its Sales destination.
        plan.binding.startButton.performClick()

        waitUntil { activity.peekNextStartedActivityForResult() != null }
        val sales = activity.nextStartedActivityForResult
        assertTrue(ShopActivityArgs.fromBundle(sales.intent.extras!!).startDestination is ShopActivityStartDestination.Sales)
        // Cancelling the sales offer must leave this trial learner on the third-party sign-in, the
        // last child fragment of the host.
        activity.receiveResult(sales.intent, Activity.RESULT_CANCELED, null)

        waitUntil { host.childFragmentManager.fragments.lastOrNull() is ThirdPartyLoginFragment }
    }

    @Test
    fun thePlanShowsItsTitleStepsLevelAndWhereTheLearnerStarts() {
        val plan = openPlanAfterThePlacementTest().binding

        assertEquals("Your study plan", plan.title.text.toString())
        assertEquals("Learn new words", plan.firstStep.title.text.toString())
        assertEquals("Go over the new words until you know them.", plan.thirdStep.description.text.toString())
        // The level is read from the repository rather than fixed, so both strings below follow
        // whatever level the learner holds after the placement test.
        val level = screens.read { screens.users.getCurrentLevel() }.level
        assertEquals("From level $level", plan.summary.subtitle.text.toString())
        assertEquals("You start English at level $level.", plan.summary.description.text.toString())
    }
}
