/*
 * Drives the chatbot screen end to end under Robolectric. Each test opens a lesson's chat through
 * the shared LessonApp, acts on real views or on the fragment's view models, and then polls with
 * waitUntil until the window's texts, the lesson timer or the shown dialog reach the expected
 * state. Helpers wrap the steps the views need: a same-instant touch on the record button to send,
 * drawing the help panel so its motion advances, and pass, which steps the main looper's clock
 * around work that comes back from other threads. tearDown closes the app after every test.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import app.chatbot.ChatbotFeedbackItem
import app.chatbot.ChatbotTextItem
import app.injection.AppComponentImpl
import com.belriria.student.feature.choice_dialog.ChoiceFragment
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import com.belriria.student.feature.dashboard.learning.lesson.allTexts
import com.belriria.student.feature.dashboard.learning.lesson.allViews
import com.belriria.student.model.core.LessonType
import java.time.Duration
import lesson.LessonApp
import lesson.LessonApp.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class ChatbotFragmentTest {
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric set up
     * for the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as LessonApp

    @After
    fun tearDown() = app.close()

    /**
     * Every text shown anywhere in the activity's window, collected from the decor view; most
     * tests poll this list rather than single views.
     */
    private fun LessonActivity.texts() = window.decorView.allTexts()

    /** Types [text] into the input bar and sends it with the input bar's button. */
    private fun LessonActivity.say(text: String) {
        val input = chat().binding.contentInput
        input.textInput.setText(text)
        // Down and up carry the same timestamp, so the pair reads as an instant tap rather than a
        // hold, and a hold would start listening instead of sending.
        val time = SystemClock.uptimeMillis()
        input.recordButton.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        input.recordButton.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    @Test
    fun theLessonTimerRunsWhileTheChatShows() {
        // Lesson 107 opens as the AI chatbot, and its greeting is longer than this prefix, so only
        // the start of the line is matched.
        val activity = app.openChat(107, LessonType.AI_CHAT_BOT)
        waitUntil { activity.texts().any { it.startsWith("Hi, I'm Maya!") } }
        // Polled separately rather than asserted once the greeting shows, since the timer need not
        // be running at that same moment.
        waitUntil { app.timer.observeState().value.isRunning }

        // The same toolbar item opens the lesson menu in the restart test; while that menu is up,
        // the timer has to stop.
        activity.chat().binding.toolbar.clickableItem.performClick()
        waitUntil { !app.timer.observeState().value.isRunning }
    }

    @Test
    fun theConversationRestartsFromTheLessonMenu() {
        val activity = app.openChat(106, LessonType.CHAT_BOT)
        waitUntil { activity.texts().contains("What would you like to drink?") }
        activity.say("A coffee, please.")
        waitUntil { activity.texts().contains("Coming right up.") }

        activity.chat().binding.toolbar.clickableItem.performClick()
        waitUntil { activity.texts().contains("Restart the conversation") }
        activity.tap("Restart the conversation")

        waitUntil { activity.texts().containsAll(listOf("Hello and welcome to the Corner Cafe!", "What would you like to drink?")) }
        // Checked only after the opening lines are back: the earlier reply must be gone from the
        // window, which shows the old messages were cleared rather than appended to.
        assertFalse(activity.texts().contains("Coming right up."))
    }

    @Test
    fun aTypedMessageIsAnsweredInTheChat() {
        val activity = app.openChat(106, LessonType.CHAT_BOT)
        waitUntil { activity.texts().containsAll(listOf("Hello and welcome to the Corner Cafe!", "What would you like to drink?")) }

        activity.say("A coffee, please.")

        waitUntil { activity.texts().containsAll(listOf("Coming right up.", "Would you like something to eat with it?")) }
        // The learner's own line is found in the view model as a ChatbotFeedbackItem, not as a
        // plain text item.
        assertTrue(activity.chat().viewModel.messages.value.any { (it as? ChatbotFeedbackItem)?.text == "A coffee, please." })
        // Polled, because the input field may still hold the text for a moment after the answer
        // shows.
        waitUntil { activity.chat().binding.contentInput.textInput.text.isEmpty() }
    }

    /** Waits until [condition] holds, drawing the help panel meanwhile: its motion moves as it is drawn, which the host does not do. */
    private fun LessonActivity.waitDrawingHelp(condition: () -> Boolean) = waitUntil {
        // A 1×1 bitmap is enough: only the draw pass matters, not the pixels it produces.
        chat().binding.helpContainer.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        condition()
    }

    @Test
    fun theHelpPanelOpensFromItsHeaderAndItsSuggestedReplyIsSent() {
        val activity = app.openChat(106, LessonType.CHAT_BOT)
        waitUntil { activity.texts().contains("What would you like to drink?") }
        val help = activity.chat().binding.helpRecyclerView
        assertFalse(help.isShown)

        activity.chat().binding.actionButton.performClick()
        activity.waitDrawingHelp { help.isShown && help.allTexts().contains("I would like a tea.") }
        // The suggestion is found as the TextView with exactly that text and clicked directly,
        // which sends it like a typed reply.
        help.allViews().first { (it as? TextView)?.text?.toString() == "I would like a tea." }.performClick()

        waitUntil { activity.texts().containsAll(listOf("Coming right up.", "Would you like something to eat with it?")) }
        assertTrue(activity.chat().viewModel.messages.value.any { (it as? ChatbotFeedbackItem)?.text == "I would like a tea." })
        // A second tap on the same button closes the panel, and it must be drawn again for the
        // closing motion to finish.
        activity.chat().binding.actionButton.performClick()
        activity.waitDrawingHelp { !help.isShown }
    }

    @Test
    fun leavingTheChatAsksFirstAndStayingResumesTheLesson() {
        val activity = app.openChat(107, LessonType.AI_CHAT_BOT)
        waitUntil { activity.texts().any { it.startsWith("Hi, I'm Maya!") } && app.timer.observeState().value.isRunning }
        // A lambda, so each call looks up whichever ChoiceFragment shows at that moment, and gets
        // null once none does.
        val choice = { activity.shown<ChoiceFragment>() }

        // The close handler is called on the shared view model directly, not through a view.
        activity.chat().sharedViewModel.onCloseClicked()
        // The dialog's view must exist before its buttons can be reached, and the timer pauses
        // while the question is open.
        waitUntil { choice()?.view != null && !app.timer.observeState().value.isRunning }
        ((choice()!!.binding.primaryButton.root as FrameLayout).getChildAt(0)).performClick()
        // The primary button's first child, clicked above, means staying: the dialog goes away,
        // the timer runs again, and the activity is not finishing.
        waitUntil { choice() == null && app.timer.observeState().value.isRunning }
        assertFalse(activity.isFinishing)
        // The lesson drops the same action within half a second, as a double tap's.
        Thread.sleep(500)

        activity.chat().sharedViewModel.onCloseClicked()
        waitUntil { choice()?.view != null }
        ((choice()!!.binding.secondaryButton.root as FrameLayout).getChildAt(0)).performClick()
        // The secondary button means leaving, so the activity has to finish.
        waitUntil { activity.isFinishing }
    }

    @Test
    fun theLearnersMessagesShowWhetherTheyTookTheConversationOn() {
        val activity = app.openChat(106, LessonType.CHAT_BOT)
        waitUntil { activity.texts().contains("What would you like to drink?") }

        activity.say("A beer, please.")
        waitUntil { activity.texts().containsAll(listOf("Sorry, we only have coffee, tea, juice or water.", "See a better way")) }
        activity.say("A coffee, please.")
        waitUntil { activity.texts().containsAll(listOf("A coffee, please.", "Well said!")) }
    }

    /** Lets [seconds] pass on the main looper's clock, once the work started off the main thread has come back. */
    private fun pass(seconds: Long) {
        // Twenty idle passes with 20 ms sleeps, about 400 ms in all, let results from other
        // threads be posted and run before the clock moves.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // idleFor advances the looper's clock by the whole span and runs every task that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        // Idled again afterwards, so work started by the timed tasks also gets to finish.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun theTutorialEndsInTheConversationWithAutomaticHelpOn() {
        // Automatic help is switched on through the settings repository from the app's component
        // before the chat exists, so the chat reads the setting already on.
        LessonApp.offMain { AppComponentImpl.getAppSettingsRepositoryImplProvider(app.component).get().setAutomaticChatbotHelpEnabled(true) }
        // With the tutorial not yet marked as shown, the chat opens in its tutorial rather than in
        // the conversation.
        val activity = app.openChat(106, LessonType.CHAT_BOT, tutorialShown = false)
        // The help panel's entries, as the view model offers them, and a tap on one.
        waitUntil { activity.shown<ChatbotFragment>() != null }
        val viewModel = activity.chat().viewModel
        // Each help item is cast to HelpItem.Entry, so a help list holding anything else fails
        // here; only the label texts are compared.
        val entries = { viewModel.helpEntries.value.map { (it as HelpItem.Entry).label.text } }
        // Picks the entry by label and hands it to the view model's click handler, so no view has
        // to be drawn.
        val tapHelp = { label: String -> viewModel.onHelpEntryClicked(viewModel.helpEntries.value.map { it as HelpItem.Entry }.first { it.label.text == label }) }
        waitUntil { entries().contains("Got it") }
        tapHelp("Got it")
        // Eight seconds here plus the 13 below make 21 s on the looper's clock after the "Got it"
        // answer, past the 15 s the automatic help waits.
        pass(8)
        waitUntil { entries().contains("Learn more") }
        // The automatic help's 15 s since that answer run out while the goals are typed.
        pass(13)
        tapHelp("Learn more")
        // The answer types in the looper's time, however late it comes; no fallback comes in meanwhile.
        waitUntil { pass(1); assertFalse(entries().contains("Help me answer")); entries().contains("Start the conversation") }
        tapHelp("Start the conversation")
        // Each poll moves the clock by one second, so the bot's first question has time to type
        // out.
        waitUntil { pass(1); activity.texts().contains("What would you like to drink?") }
    }

    @Test
    fun theAiLessonsExpressionsShowAboveTheInput() {
        val activity = app.openChat(107, LessonType.AI_CHAT_BOT)
        waitUntil { activity.texts().any { it.startsWith("Hi, I'm Maya!") } }
        // Matched exactly and in order: each expression followed by its translation.
        waitUntil { activity.chat().binding.accordionRecyclerView.allTexts() == listOf("hello", "hallo", "good morning", "guten Morgen") }
    }

    @Test
    fun aMiniExerciseInTheChatIsAnsweredByPickingAnOption() {
        val activity = app.openChat(106, LessonType.CHAT_BOT)
        waitUntil { activity.texts().contains("What would you like to drink?") }
        activity.say("A coffee, please.")
        waitUntil { activity.texts().contains("Would you like something to eat with it?") }
        activity.say("No, thank you.")
        waitUntil { activity.texts().containsAll(listOf("Choose how you pay:", "I'll pay by card.", "Tomorrow, please.")) }

        // The option is the Button with that text anywhere in the window, clicked directly.
        activity.window.decorView.allViews().first { (it as? Button)?.text == "I'll pay by card." }.performClick()

        val messages = activity.chat().viewModel.messages
        // The bot's reply arrives as a text item, and the picked option is recorded as the
        // learner's feedback item.
        waitUntil { messages.value.any { (it as? ChatbotTextItem)?.text == "Thank you!" } }
        assertTrue(messages.value.any { (it as? ChatbotFeedbackItem)?.text == "I'll pay by card." })
    }
}
