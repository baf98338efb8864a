/*
 * Tests ChatbotViewModelImpl on its own, without its fragment. Each test signs a learner in
 * against a local BackendStub, loads a ChatbotLesson from the lesson repository and hands its
 * chatbot to a fresh view model from ChatbotScreens through onChatbotReady. The say and help
 * helpers empty helpActions first and then wait for it to fill again; help actions reappearing is
 * the sign that the bot's whole answer has arrived. Timing tests move Robolectric's main looper
 * clock by hand, with settle first letting work done off the main thread come back. tearDown
 * closes screens, then lesson, then stops the stub, the reverse of the order they are built in.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.chatbot.ChatControlAction
import app.chatbot.ChatbotAnswer
import app.chatbot.ChatbotBotTtsItem
import app.chatbot.ChatbotExercise
import app.chatbot.ChatbotFeedbackItem
import app.chatbot.ChatbotProgressItem
import app.chatbot.ChatbotTextItem
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import app.chatbot.ConversationPhase
import app.lesson.mapping.ChatbotLesson
import chatbot.ChatbotScreens
import chatbot.texts
import chatbot.waitUntil
import com.belriria.student.R
import com.belriria.student.model.core.LanguageRes
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import lesson.LessonScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub
import usersettings.LessonIntroData

@RunWith(RobolectricTestRunner::class)
class ChatbotViewModelImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Started as the instance is built, before the TemporaryFolder rule has run; that is why
     * lesson and screens are lazy, made on first use once folder.root exists.
     */
    private val stub = BackendStub(0).start()
    private val lesson by lazy { LessonScreens(stub, folder.root) }
    private val screens by lazy { ChatbotScreens(lesson) }

    @After
    fun tearDown() {
        screens.close()
        lesson.close()
        stub.stop()
    }

    /** Opens the chatbot of lesson [lessonId] for a learner who has gone through the tutorial if [tutorialShown]. */
    private fun chatWith(lessonId: Long, tutorialShown: Boolean = true): ChatbotViewModelImpl {
        // Signing in with the tooltip flag marks the tutorial as seen, so the chat goes straight
        // to the conversation; without it the tutorial runs first.
        if (tutorialShown) lesson.signIn(LanguageRes.EN, LessonIntroData.AI_CHATBOT_TOOLTIP_SHOWN) else lesson.signIn(LanguageRes.EN)
        // Fetched with a blocking call and cast to ChatbotLesson, so a lesson of any other kind
        // fails the cast.
        val chatbot = (runBlocking { lesson.lessonRepository.getLesson(lessonId) } as ChatbotLesson).chatbot
        return screens.viewModel().apply { onChatbotReady(chatbot) }
    }

    /** Sends [text] and waits for the whole answer. */
    private fun ChatbotViewModelImpl.say(text: String) {
        // Emptying the actions first means the wait below can end only on a new set that comes
        // with the answer, not on the set already shown.
        helpActions.value = emptyList()
        sendMessage(text)
        waitUntil { helpActions.value.isNotEmpty() }
    }

    private fun ChatbotViewModelImpl.help(action: ChatControlAction) {
        // first throws if none of the offered actions carries this action.
        val chosen = helpActions.value.first { it.action == action }
        helpActions.value = emptyList()
        onHelpActionClicked(chosen)
        waitUntil { helpActions.value.isNotEmpty() }
    }

    @Test
    fun theStandardChatbotFollowsItsScript() {
        val viewModel = chatWith(106)
        // Exact equality: the opening is these two bot messages and nothing else.
        waitUntil { viewModel.messages.value.texts() == listOf("Hello and welcome to the Corner Cafe!", "What would you like to drink?") }

        viewModel.say("A coffee, please.")

        // drop(2) skips the two opening lines; the next three are the learner's line followed by
        // the bot's two replies.
        assertEquals(
            listOf("A coffee, please.", "Coming right up.", "Would you like something to eat with it?"),
            viewModel.messages.value.texts().drop(2).take(3)
        )
        assertEquals(33, viewModel.positionFlow.value)
    }

    @Test
    fun theAiChatbotAnswersWhatTheLearnerSays() {
        val viewModel = chatWith(107)
        waitUntil { viewModel.messages.value.texts() == listOf("Hi, I'm Maya! I have just come back from a trip. Where did you travel last?") }

        viewModel.say("I went to Lisbon in May")

        assertEquals("Oh, Lisbon! What did you like most about Lisbon?", viewModel.messages.value.texts().last())
    }

    @Test
    fun theLessonTimerRunsWhileTheChatShows() {
        val viewModel = chatWith(107)
        // onResume and onPause are called directly, in the order the fragment's lifecycle would
        // call them.
        viewModel.onResume()
        waitUntil { lesson.timer.observeState().value.isRunning }
        viewModel.onPause()
        waitUntil { !lesson.timer.observeState().value.isRunning }
    }

    @Test
    fun theTutorialIsAnsweredOnTheDeviceUntilTheConversationStarts() {
        val viewModel = chatWith(106, tutorialShown = false)
        waitUntil { viewModel.helpActions.value.isNotEmpty() }
        // The tutorial has its own phase, which holds until the conversation is started.
        assertEquals(ConversationPhase.TUTORIAL, viewModel.state.value)
        assertTrue(viewModel.messages.value.texts().first().startsWith("Here you talk to a chatbot in English."))

        viewModel.help(ChatControlAction.SHOW_FEATURE_TUTORIAL_SECOND_PART)
        viewModel.help(ChatControlAction.SHOW_GOALS_TUTORIAL)
        assertTrue(viewModel.messages.value.texts().contains("Your goals: Order a drink, Order some food and Pay."))
        viewModel.help(ChatControlAction.START_CONVERSATION)

        assertEquals("What would you like to drink?", viewModel.messages.value.texts().last())
        assertEquals(ConversationPhase.BOT_ROUND, viewModel.state.value)
        // Starting the conversation stores the tutorial-shown flag. It is read through the
        // settings flow with false as the default, and polled because the write does not have to
        // be done yet.
        waitUntil { runBlocking { lesson.userSettings.observe(LessonIntroData.AI_CHATBOT_TOOLTIP_SHOWN, false).first() } }
    }

    @Test
    fun goalsAreReachedInOrderUntilTheOutroAndARestartBeginsAgain() {
        val viewModel = chatWith(106)
        // Also waits until the opening's audio has played, so the later checks on playedUri do not
        // see it arriving late.
        waitUntil { viewModel.helpActions.value.isNotEmpty() && screens.playedUri() != null }

        viewModel.say("A beer, please.")
        // A wrong answer reaches no goal, so no progress item exists yet.
        assertEquals(0, viewModel.messages.value.filterIsInstance<ChatbotProgressItem>().size)
        val beer = viewModel.messages.value.filterIsInstance<ChatbotFeedbackItem>().single()
        assertEquals(R.string.chatbot_feedback_suggestion, beer.feedback!!.text)
        viewModel.onSuggestionHidden(beer.id)
        // Hiding the suggestion keeps the item but turns its animation off.
        assertEquals(false, viewModel.messages.value.filterIsInstance<ChatbotFeedbackItem>().single().feedback!!.animate)
        // The queue is cleared so that the next played URI can only come from tapping the
        // feedback, which plays inline data: audio.
        screens.exoPlayer.clearMediaItems()
        viewModel.onFeedbackItemClicked(beer)
        waitUntil { screens.playedUri()?.startsWith("data:audio/") == true }
        viewModel.help(ChatControlAction.CONTINUE)
        // The hint is the next-to-last text, hence dropLast(1) before last.
        assertEquals("Name a drink, for example: \"A coffee, please.\"", viewModel.messages.value.texts().dropLast(1).last())
        viewModel.say("A coffee, please.")
        // Reaching a goal plays the bundled sound from the app's assets.
        assertEquals("asset:///chatbot_reached_goal.wav", screens.playedUri())
        assertEquals(R.string.chatbot_feedback_correct, viewModel.messages.value.filterIsInstance<ChatbotFeedbackItem>().last().feedback!!.text)
        assertEquals(listOf(1), viewModel.messages.value.filterIsInstance<ChatbotProgressItem>().map { it.step })
        viewModel.say("No, thank you.")
        viewModel.say("By card, please.")
        waitUntil { viewModel.state.value == ConversationPhase.OUTRO && viewModel.helpActions.value.isNotEmpty() }

        // Steps 1, 2 and 3 each appear once, in the order the goals were reached.
        assertEquals(listOf(1, 2, 3), viewModel.messages.value.filterIsInstance<ChatbotProgressItem>().map { it.step })
        assertTrue(viewModel.messages.value.texts().contains("Goal reached: Pay. Say whether you pay by card or in cash."))
        assertEquals("Well done, you have reached all the goals!", viewModel.messages.value.texts().last())

        viewModel.help(ChatControlAction.CONTINUE)
        assertEquals("Is there anything else? We are open until six.", viewModel.messages.value.texts().last())
        viewModel.help(ChatControlAction.RESTART)
        assertEquals(0, viewModel.positionFlow.value)
        assertEquals("What would you like to drink?", viewModel.messages.value.texts().last())
        assertEquals(ConversationPhase.BOT_ROUND, viewModel.state.value)

        viewModel.say("A tea, please.")
        // Emptied by hand, as say does, so the wait below has to see fresh actions.
        viewModel.helpActions.value = emptyList()
        viewModel.restartConversation()
        waitUntil { viewModel.helpActions.value.isNotEmpty() }
        // Unlike the RESTART action above, restartConversation leaves exactly the two opening
        // lines and nothing more.
        assertEquals(listOf("Hello and welcome to the Corner Cafe!", "What would you like to drink?"), viewModel.messages.value.texts())
        assertEquals(0, viewModel.positionFlow.value)
    }

    @Test
    fun helpOpensByItselfAfter15sWithTheStandardChatbotAnd45sWithTheAiOne() {
        // Switched on before either chat is created.
        runBlocking { lesson.app.appSettings.setAutomaticChatbotHelpEnabled(true) }
        val standard = chatWith(106)
        waitUntil { standard.helpActions.value.isNotEmpty() }
        settle()
        // 14 s keeps help closed, and 2 s more, 16 s in all, opens it, so the 15 s limit falls
        // between the two checks.
        idle(Duration.ofSeconds(14))
        assertFalse(standard.helpOpen.value)
        idle(Duration.ofSeconds(2))
        assertTrue(standard.helpOpen.value)

        // A second view model for lesson 107 from the same screens; only the time that passes
        // after settle counts toward its help.
        val ai = screens.viewModel().apply {
            onChatbotReady((runBlocking { lesson.lessonRepository.getLesson(107) } as ChatbotLesson).chatbot)
        }
        waitUntil { ai.helpActions.value.isNotEmpty() }
        settle()
        // 40 s keeps it closed and 46 s in all opens it, enclosing the 45 s limit of the AI
        // chatbot.
        idle(Duration.ofSeconds(40))
        assertFalse(ai.helpOpen.value)
        idle(Duration.ofSeconds(6))
        assertTrue(ai.helpOpen.value)
    }

    @Test
    fun tappedMessagesAndLinksAreTranslatedAndHiddenAgainAndMessagesAreReadAloud() {
        lesson.signIn(LanguageRes.DE, LessonIntroData.AI_CHATBOT_TOOLTIP_SHOWN)
        // German is the language being learned and English the language of translations.
        runBlocking { lesson.userRepository.setLanguagePair(TargetLanguage(LanguageRes.DE, emptyList(), true), SourceLanguage(LanguageRes.EN)).first() }
        val viewModel = screens.viewModel()
        viewModel.onChatbotReady((runBlocking { lesson.lessonRepository.getLesson(204) } as ChatbotLesson).chatbot)
        waitUntil { viewModel.helpActions.value.isNotEmpty() }
        // The introduction is read aloud as the chat opens.
        assertTrue(screens.playedUri()!!.startsWith("data:audio/"))
        val greeting = viewModel.messages.value.filterIsInstance<ChatbotTextItem>().first()

        viewModel.onMessageClicked(greeting.id)
        // The translation comes back later, so it is polled; a second tap on the same message
        // removes it again.
        waitUntil { viewModel.translationOf(greeting.id) != null }
        assertEquals("Guten evening and welcome im hotel Lindenhof!", viewModel.translationOf(greeting.id))
        viewModel.onMessageClicked(greeting.id)
        assertEquals(null, viewModel.translationOf(greeting.id))

        viewModel.onLinkClicked("Abend")
        waitUntil { viewModel.linkTranslation.value == "evening" }
        viewModel.onChatTouched()
        waitUntil { viewModel.linkTranslation.value == null }
        // The channel has to emit exactly these two actions in this order, link shown and then
        // hidden; if they do not arrive within 5 s, withTimeout makes the test fail.
        assertEquals(
            listOf(ChatbotAction.ChatbotAction_LINK, ChatbotAction.ChatbotAction_HIDE),
            runBlocking { withTimeout(5_000) { viewModel.actionChannel.take(2).toList() } }
        )

        screens.exoPlayer.clearMediaItems()
        viewModel.onAudioIconClickedForMessage(greeting.id)
        waitUntil { screens.playedUri() != null }
        // No errors are allowed to have been recorded while translating and playing audio.
        assertTrue(lesson.errors.isEmpty())
    }

    @Test
    fun aMiniExerciseWithoutOptionsShowsItsTitleToBeReadAloud() {
        val viewModel = chatWith(106)
        waitUntil { viewModel.helpActions.value.isNotEmpty() }
        // A hand-built answer: empty lists, position 0, the bot's round, and an exercise with a
        // title but null options.
        val answer = ChatbotAnswer(emptyList(), 0, emptyList(), emptyList(), ConversationPhase.BOT_ROUND, ChatbotExercise("Name a drink:", null))

        // Run in the view model's own scope, as it would run for an answer from the bot.
        viewModel.viewModelScope.launch { viewModel.doOnChatbotAnswer(answer) }
        waitUntil { viewModel.messages.value.any { it is ChatbotBotTtsItem } }
        val exercise = viewModel.messages.value.filterIsInstance<ChatbotBotTtsItem>().single()
        assertEquals("Name a drink:", exercise.text)
        // The null options come through as an empty list.
        assertTrue(exercise.options.isEmpty())

        screens.exoPlayer.clearMediaItems()
        viewModel.onAudioIconClickedForMessage(exercise.id)
        waitUntil { screens.playedUri() != null }
    }

    /**
     * first throws if no text item has this id.
     */
    private fun ChatbotViewModelImpl.translationOf(id: String) =
        messages.value.filterIsInstance<ChatbotTextItem>().first { it.id == id }.translation

    /**
     * Advances the main looper's clock by duration and runs every task that falls due within it.
     */
    private fun idle(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /** Runs the main looper without moving its clock, so the help timer, which reads its setting off the main thread first, has started. */
    private fun settle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
