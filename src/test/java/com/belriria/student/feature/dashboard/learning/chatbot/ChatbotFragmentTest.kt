package com.belriria.student.feature.dashboard.learning.chatbot

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import com.belriria.student.feature.dashboard.learning.lesson.allTexts
import com.belriria.student.feature.dashboard.learning.lesson.allViews
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import chatbot.texts
import lesson.LessonApp
import lesson.LessonApp.Companion.waitUntil
import navigation.openLesson
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class ChatbotFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication() as LessonApp

    @After
    fun tearDown() = app.close()

    /** Opens the chatbot lesson [lessonId] and its chat from the lesson menu, for a learner past the tutorial unless [tutorial]. */
    private fun openChat(lessonId: Long, type: LessonType, tutorial: Boolean = false): LessonActivity {
        val intros = listOf(LessonIntroData.CHATBOT_LESSON_INTRO_SHOWN, LessonIntroData.AI_CHATBOT_LESSON_INTRO_SHOWN)
        app.signIn(LanguageRes.EN, *(if (tutorial) intros else intros + LessonIntroData.AI_CHATBOT_TOOLTIP_SHOWN).toTypedArray())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.openLesson(LessonArguments(lessonId = lessonId, lessonType = type))
        val activity = Robolectric.buildActivity(LessonActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil { activity.texts().contains("Talk to the chatbot") }
        activity.tap("Talk to the chatbot")
        return activity
    }

    private fun LessonActivity.texts() = window.decorView.allTexts()

    /** The chat's messages, also those scrolled out of sight. */
    private fun LessonActivity.messages() = chat().viewModel.messages.value.texts()

    private fun LessonActivity.tap(text: String) =
        (window.decorView.allViews().first { (it as? TextView)?.text == text }.parent as View).performClick()

    private fun LessonActivity.chat() = supportFragmentManager.fragments.allFragments().filterIsInstance<ChatbotFragment>().single()

    private fun List<Fragment>.allFragments(): List<Fragment> = flatMap { listOf(it) + it.childFragmentManager.fragments.allFragments() }

    /** Types [text] into the input bar and sends it with the input bar's button. */
    private fun LessonActivity.say(text: String) {
        val input = chat().binding.contentInput
        input.textInput.setText(text)
        val time = SystemClock.uptimeMillis()
        input.recordButton.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        input.recordButton.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /** Taps the help panel's entry [text]. */
    private fun LessonActivity.help(text: String) {
        waitUntil { chat().binding.helpRecyclerView.allTexts().contains(text) }
        chat().binding.helpRecyclerView.allViews().first { (it as? TextView)?.text?.toString() == text }.performClick()
    }

    @Test
    fun theTutorialIsAnsweredFromTheOpenHelpPanelUntilTheConversationStarts() {
        val activity = openChat(106, LessonType.CHAT_BOT, tutorial = true)
        waitUntil { activity.texts().any { it.startsWith("Here you talk to a chatbot in English.") } }
        waitUntil { activity.chat().binding.helpRecyclerView.isVisible }

        // Each step's entry leads on: the tutorial's parts, then the start of the conversation.
        while (!activity.messages().contains("What would you like to drink?")) {
            val count = activity.messages().size
            waitUntil { activity.chat().viewModel.helpEntries.value.isNotEmpty() }
            activity.help((activity.chat().viewModel.helpEntries.value.first() as HelpItem.Entry).label.text)
            waitUntil { activity.messages().size > count }
        }
    }

    @Test
    fun theConversationRestartsFromTheLessonMenu() {
        val activity = openChat(106, LessonType.CHAT_BOT)
        waitUntil { activity.texts().contains("What would you like to drink?") }
        activity.say("A coffee, please.")
        waitUntil { activity.texts().contains("Coming right up.") }

        activity.chat().binding.toolbar.clickableItem.performClick()
        waitUntil { activity.texts().contains("Restart the conversation") }
        activity.tap("Restart the conversation")

        waitUntil { activity.texts().containsAll(listOf("Hello and welcome to the Corner Cafe!", "What would you like to drink?")) }
        assertFalse(activity.texts().contains("Coming right up."))
    }

    @Test
    fun aTypedMessageIsAnsweredInTheChat() {
        val activity = openChat(106, LessonType.CHAT_BOT)
        waitUntil { activity.texts().containsAll(listOf("Hello and welcome to the Corner Cafe!", "What would you like to drink?")) }

        activity.say("A coffee, please.")

        waitUntil { activity.texts().containsAll(listOf("Coming right up.", "Would you like something to eat with it?")) }
        assertTrue(activity.messages().contains("A coffee, please."))
        waitUntil { activity.chat().binding.contentInput.textInput.text.isEmpty() }
    }
}
