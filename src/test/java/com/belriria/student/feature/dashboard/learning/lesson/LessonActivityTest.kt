/*
 * Robolectric tests of the lesson screen, driving it through its menu, toolbar, back button and
 * the shared view model's action channel. Each test starts signed in in English with the chatbot
 * intro marked as seen, so chatbot lesson 106 goes straight to its chatbot screen, and the test
 * app is closed afterwards. Lessons are opened as other screens open them: a plain activity calls
 * openLesson, and the intent it started, taken from the application's shadow, builds the lesson
 * activity. The file also holds allTexts, which the other lesson tests reuse to read what a screen
 * shows.
 */
package com.belriria.student.feature.dashboard.learning.lesson

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import app.injection.AppComponentImpl
import app.lesson.LessonAction
import app.lesson.LessonActivityArgs
import com.belriria.student.R
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.dashboard.MainActivity
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lesson.LessonApp
import lesson.LessonApp.Companion.offMain
import lesson.LessonApp.Companion.waitUntil
import lesson.sharedViewModel
import navigation.openLesson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import usersettings.LessonIntroData

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class LessonActivityTest {
    /**
     * A getter, so each use reads the application Robolectric built for the current test.
     */
    private val testApp get() = RuntimeEnvironment.getApplication() as LessonApp

    @Before
    fun setUp() {
        testApp.signIn(LanguageRes.EN, LessonIntroData.CHATBOT_LESSON_INTRO_SHOWN)
    }

    @After
    fun tearDown() = testApp.close()

    /** Opens the lesson as other screens do, through openLesson, and waits until it is loaded. */
    private fun open(arguments: LessonArguments): ActivityController<LessonActivity> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.openLesson(arguments)
        // openLesson must have started LessonActivity, and its own intent is reused so the
        // activity gets the arguments the app would pass.
        val intent = shadowOf(testApp).nextStartedActivity
        assertEquals(LessonActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(LessonActivity::class.java, intent).setup()
        // Returns only after the view model's loading state turns false, so each caller starts
        // from a loaded lesson or a failed load.
        waitUntil { !controller.get().viewModel.loadingState.value }
        return controller
    }

    /** Tells the stand-in, as the app does, that the learner used [seconds] of today's learning time. */
    private fun useLearningTime(seconds: Int) {
        // Posts JSON synchronously, adding the token header only when a token is given, and
        // returns the response body as text; use closes the response after it is read.
        fun post(path: String, json: String, token: String?) = OkHttpClient().newCall(
            Request.Builder().url(testApp.stub.url() + path).post(json.toRequestBody("application/json".toMediaType()))
                .apply { if (token != null) header("Auth-Token", token) }.build()
        ).execute().use { it.body!!.string() }
        val signIn = post("users/login", """{"provider":"GOOGLE","authToken":"google-id-token-eve","email":"eve@example.com","languageCode":"hu"}""", null)
        // The token for the second call is the token field of the sign-in response's JSON.
        post("users/me/learning-times", """{"seconds":$seconds}""", JsonParser.parseString(signIn).asJsonObject["token"].asString)
    }

    private fun LessonActivity.destinationId() = findNavController(R.id.fragment_container_view).currentDestination?.id

    @Test
    fun aChatbotLessonOpensByIdOnItsMenu() {
        val activity = open(LessonArguments(lessonId = 106, lessonType = LessonType.CHAT_BOT)).get()
        // The chatbot screen is reached without an intro because setUp marked the chatbot intro as
        // seen.
        waitUntil { activity.destinationId() == R.id.drariRiaFragment }

        assertEquals("At the Corner Cafe", activity.binding.toolbar.title)
        waitUntil { activity.findViewById<TextView>(R.id.lesson_menu_item_title) != null }
        val titles = activity.window.decorView.allTexts()
        assertTrue(titles.containsAll(listOf("Practise the vocabulary", "Talk to the chatbot", "Report a problem")))
    }

    /** Taps the menu row titled [title]: its switch if it has one, else the row. */
    private fun LessonActivity.tapMenuRow(title: String) {
        // The row is the parent of the first view, shown or not, whose text equals the title.
        val row = window.decorView.allViews().first { (it as? TextView)?.text == title }.parent as View
        val switch = row.findViewById<View>(R.id.lesson_menu_item_switch)
        (if (switch.visibility == View.VISIBLE) switch else row).performClick()
    }

    @Test
    fun theMenuOpensTheVocabularyOnlyWithLearningTimeLeftAndSwitchesSilentMode() {
        val activity = open(LessonArguments(lessonId = 106, lessonType = LessonType.CHAT_BOT)).get()
        waitUntil { activity.findViewById<TextView>(R.id.lesson_menu_item_title) != null }
        // Off the main thread: the lesson's view model syncs the same timer from there, holding its lock meanwhile.
        offMain { testApp.timer.start().first() }

        activity.tapMenuRow("Practise the vocabulary")
        // With learning time left, the tap starts another lesson activity, and its arguments carry
        // the vocabulary lesson 112.
        waitUntil { shadowOf(testApp).peekNextStartedActivity() != null }
        val vocabulary = shadowOf(testApp).nextStartedActivity
        assertEquals(112L, LessonActivityArgs.fromBundle(vocabulary.extras!!).lessonArguments.lessonId)

        // After 900 seconds are posted as used, the timer is started again so the app reads the
        // new total. The same tap then opens the shop instead.
        offMain {
            useLearningTime(900)
            testApp.timer.start().first()
        }
        activity.tapMenuRow("Practise the vocabulary")
        waitUntil { shadowOf(testApp).peekNextStartedActivity() != null }
        assertEquals(ShopActivity::class.java.name, shadowOf(testApp).nextStartedActivity.component?.className)

        activity.tapMenuRow("Silent mode")
        // Passes once the stored silent-mode setting reads true, read straight from the settings
        // repository of the app's component.
        waitUntil { runBlocking { AppComponentImpl.getAppSettingsRepositoryImplProvider(testApp.component).get().observeSilentModeEnabled().first() } }
    }

    @Test
    fun anUnknownLessonOffersToTryAgain() {
        // Lesson 999 cannot be loaded, so the activity stays on its lesson fragment with an error
        // text and allows a retry.
        val activity = open(LessonArguments(lessonId = 999, lessonType = LessonType.GRAMMAR)).get()

        assertEquals(R.id.lessonFragment, activity.destinationId())
        assertTrue(activity.window.decorView.allTexts().contains("The lesson could not be loaded."))
        assertTrue(activity.sharedViewModel.retryEnabled.value)
    }

    @Test
    fun theToolbarClosesTheLessonAndBackLeadsHome() {
        val closed = open(LessonArguments(lessonId = 106, lessonType = LessonType.CHAT_BOT)).get()
        // The close button is found among the toolbar's direct children by its content
        // description, the lesson_close string.
        val navigationButton = (0 until closed.binding.toolbar.childCount).map { closed.binding.toolbar.getChildAt(it) }
            .first { it.contentDescription == closed.getString(R.string.lesson_close) }
        navigationButton.performClick()
        assertTrue(closed.isFinishing)

        val backed = open(LessonArguments(lessonId = 106, lessonType = LessonType.CHAT_BOT)).get()
        // Back does more than finish: it first starts the home screen through
        // MAIN_ACTIVITY_ACTION.
        backed.onBackPressedDispatcher.onBackPressed()
        val home = shadowOf(testApp).nextStartedActivity
        assertEquals(MainActivity.MAIN_ACTIVITY_ACTION, home.action)
        assertTrue(backed.isFinishing)
    }

    @Test
    fun theReviewMenuOpensTheReviewFormWithoutTheToolbar() {
        val activity = open(LessonArguments(lessonId = 106, lessonType = LessonType.CHAT_BOT)).get()
        waitUntil { activity.destinationId() == R.id.drariRiaFragment }

        // performIdentifierAction returns true only when the toolbar menu holds a review item and
        // its action runs.
        assertTrue(activity.binding.toolbar.menu.performIdentifierAction(R.id.review, 0))
        waitUntil { activity.destinationId() == R.id.feedback_fragment_nav_graph }
        assertEquals(View.GONE, activity.binding.toolbar.visibility)
    }

    @Test
    fun lessonActionsReachTheScreen() {
        val controller = open(LessonArguments(lessonId = 106, lessonType = LessonType.CHAT_BOT))
        val activity = controller.get()
        // Actions are sent straight into the shared view model's channel.
        val actions = activity.sharedViewModel.actionChannel
        waitUntil { activity.destinationId() == R.id.drariRiaFragment }

        actions.send(LessonAction.ShowDropdownNotification(isMuted = true))
        waitUntil { activity.binding.dropdownNotificationContainer.visibility == View.VISIBLE }
        assertTrue(activity.window.decorView.allTexts().contains(activity.getString(R.string.muted)))

        // A choice only shows over the lesson's items or the chatbot; over the menu it is dropped.
        actions.send(LessonAction.ShowChoice(ChoiceType(R.string.lesson_exit_title, R.string.lesson_exit_stay, R.string.lesson_exit_leave)))
        actions.send(LessonAction.OpenShop)
        waitUntil { shadowOf(testApp).peekNextStartedActivity() != null }
        assertEquals(ShopActivity::class.java.name, shadowOf(testApp).nextStartedActivity.component?.className)
        // Opening the shop leaves the lesson on the chatbot screen, and the dropped choice did not
        // move it either.
        assertEquals(R.id.drariRiaFragment, activity.destinationId())

        actions.send(LessonAction.Finish)
        waitUntil { activity.isFinishing }
    }
}

/** The texts of the visible text views under this view. */
fun View.allTexts(): List<String> = when {
    // A view that is not VISIBLE, whether INVISIBLE or GONE, hides its whole subtree, even
    // children that are themselves visible.
    visibility != View.VISIBLE -> emptyList()
    // Any TextView counts, including subclasses such as buttons and check boxes, each giving its
    // text once.
    this is TextView -> listOf(text.toString())
    // Children are read in order, depth first. A visible title above a GONE panel holding "B"
    // therefore gives only the title's text. This fixed order lets tests read the text that
    // follows a label.
    this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
    else -> emptyList()
}
