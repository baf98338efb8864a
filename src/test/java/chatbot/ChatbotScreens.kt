/*
 * Builds a chatbot view model for Robolectric tests by giving ChatbotPresenterFactory providers
 * for real repliers, repositories, text-to-speech and translation services. Every API interface
 * comes from the lesson's Retrofit instance, and all calls share one fixed "test-key". One
 * ExoPlayer is shared with the factory's audio player, so tests can read what the chat played
 * through playedUri. A supervisor scope drives the vibrator wrapper. close() releases the player
 * and cancels that scope, so each owner of a ChatbotScreens must call it once when done. waitUntil
 * lets the main looper's clock, and with it the chat's delays, move forward until a condition
 * holds.
 */
package chatbot

import android.content.Context
import android.os.Looper
import android.os.Vibrator
import androidx.media3.exoplayer.ExoPlayer
import answer.AnswerItem
import api.AiChatbotApi
import api.StandardChatbotApi
import api.TextToSpeechApi
import app.chatbot.ChatItem
import app.chatbot.ChatbotDataSource
import app.chatbot.ChatbotFeedbackItem
import app.chatbot.ChatbotImageItem
import app.chatbot.ChatbotPresenterFactory
import app.chatbot.ChatbotTextItem
import app.chatbot.reply.ChatbotReplierRouter
import app.speech.TextToSpeechSpeedFactory
import audio.AudioPlayerImpl
import chatbotrepository.AiChatbotRepository
import chatbotrepository.StandardChatbotRepositoryImpl
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import com.belriria.student.model.core.TargetLanguage
import datetime.DateTimeProvider
import feature.userinput.InteractionState
import feature.userinput.SubmitButtonState
import feature.userinput.TextInputMode
import feature.userinput.TextInputViewModelContract
import java.time.Duration
import javax.inject.Provider
import keyboard.KeyboardState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lesson.LessonScreens
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.PermissionRequesterImpl
import resources.ResourceProvider
import speech.SpeechHelper
import texttospeech.TextToSpeechAdapterImpl
import translation.GoogleTranslationApi
import translation.OpenAiTranslationApi
import translation.TranslationServiceFactory
import vibration.VibratorWrapperImpl

/**
 * The chatbot over the lesson's data layer in [lesson]: its view model built by its factory from the
 * real repliers, repositories and services on the backend stand-in.
 */
class ChatbotScreens(private val lesson: LessonScreens) {
    /**
     * The Robolectric application, used for the player, permission requester, resource providers
     * and vibrator service.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The SupervisorJob keeps one failing child from cancelling the others. Only the vibrator
     * wrapper receives this scope, and close() cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Each API interface below is created from this Retrofit instance, so the chatbot, speech and
     * translation calls all reach the same server as the lesson.
     */
    private val api = lesson.app.retrofit
    /** The player the chat plays through; its current media item is what it played last. */
    val exoPlayer = ExoPlayer.Builder(context).build()

    /**
     * Every argument is a lambda or Provider, so nothing is built until the factory asks for it.
     * This matters for Provider { userInput }: userInput is declared further down and is still
     * null while this constructor runs, but the lambda reads it only later, after the whole object
     * is initialized.
     */
    val viewModelFactory = ChatbotPresenterFactory(
        { lesson.crashlytics }, { lesson.userRepository },
        {
            // The router gets both the scripted and the AI repository, each over its own Retrofit
            // interface, and the user repository and resources that it uses to choose between
            // them.
            ChatbotReplierRouter(
                lesson.userRepository, ResourceProvider { context },
                StandardChatbotRepositoryImpl(api.create(StandardChatbotApi::class.java)),
                AiChatbotRepository(api.create(AiChatbotApi::class.java))
            )
        },
        { ChatbotDataSource() }, Provider { userInput }, { PermissionRequesterImpl(context) }, { DateTimeProvider() },
        { AudioPlayerImpl(exoPlayer) }, { TextToSpeechAdapterImpl(api.create(TextToSpeechApi::class.java), "test-key") },
        { "asset:///chatbot_reached_goal.wav" }, { TextToSpeechSpeedFactory() },
        {
            // Both translation backends get the same key, and the factory is given both APIs to
            // choose from.
            TranslationServiceFactory(
                "test-key", api.create(GoogleTranslationApi::class.java), api.create(OpenAiTranslationApi::class.java)
            )
        },
        { lesson.userSettings }, { lesson.app.appSettings }, { lesson.timer }, { ResourceProvider { context } },
        { VibratorWrapperImpl(lesson.app.appSettings, scope, context.getSystemService(Vibrator::class.java)) },
    )

    /**
     * The cast lets tests reach members of the implementation. It throws ClassCastException if the
     * factory returns another type.
     */
    fun viewModel() = viewModelFactory.get() as ChatbotViewModelImpl

    /**
     * The player is released before the scope is cancelled. After this neither the view model's
     * audio nor its vibration can be used.
     */
    fun close() {
        exoPlayer.release()
        scope.cancel()
    }

    /** The address of what the chat's player played last. */
    fun playedUri() = exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString()

    /** The chat input's view model, which only the input bar's own screens read. */
    private val userInput = object : TextInputViewModelContract {
        override fun configureInput(targetLanguage: TargetLanguage, isSrEnabled: Boolean, characterLimit: Int?) {}
        // error() throws IllegalStateException, so any path that asks for the speech helper fails
        // the test instead of returning a fake.
        override fun getSpeechHelper(): SpeechHelper = error("not used")
        override fun handleRecognitionResult(result: KeyboardState) {}
        // Each observe method builds a new MutableStateFlow on every call. Its value never
        // changes: the button is always SEND, the mode TYPE_ANSWER, the state ENABLED, nothing
        // loads and no recognition result arrives.
        override fun observeButtonState(): StateFlow<SubmitButtonState> = MutableStateFlow(SubmitButtonState.SEND)
        override fun observeCharacterLimit(): StateFlow<Int?> = MutableStateFlow(null)
        override fun observeHints(): StateFlow<List<AnswerItem>> = MutableStateFlow(emptyList())
        override fun observeInputMode(): StateFlow<TextInputMode?> = MutableStateFlow(TextInputMode.TYPE_ANSWER)
        override fun observeLoading(): StateFlow<Boolean> = MutableStateFlow(false)
        override fun observeRecognitionResult(): StateFlow<KeyboardState?> = MutableStateFlow(null)
        override fun observeSrEnabled(): StateFlow<Boolean> = MutableStateFlow(false)
        override fun observeState(): StateFlow<InteractionState> = MutableStateFlow(InteractionState.ENABLED)
        override fun observeSubmitState(): StateFlow<SubmitButtonState> = MutableStateFlow(SubmitButtonState.SEND)
        override fun onActionClicked(state: InteractionState) {}
        override fun sendMessage() {}
        override fun startListening() {}
        override fun switchSpecialCharactersCase() {}
        override fun onPositionChanged(position: Int) {}
        override fun getIsEvaluating(): StateFlow<Boolean> = MutableStateFlow(false)
        // Without a declared type this returns MutableStateFlow<String>, which is empty and never
        // written here.
        override fun getInputText() = MutableStateFlow("")
        override fun getInsertEnabled(): StateFlow<Boolean> = MutableStateFlow(true)
    }
}

/** The texts of the chat's messages, the learner's too, and the addresses of its pictures, in order. */
fun List<ChatItem>.texts() =
    mapNotNull { (it as? ChatbotTextItem)?.text ?: (it as? ChatbotFeedbackItem)?.text ?: (it as? ChatbotImageItem)?.image }

/** Runs the main looper, whose clock the chat's typing delays follow, until [condition] holds (at most 10 s). */
fun waitUntil(condition: () -> Boolean) {
    // The deadline is wall-clock time, 10 000 ms from now. It does not depend on the looper clock
    // that idleFor advances.
    val end = System.currentTimeMillis() + 10_000
    // The condition is checked before any idling, so a condition that already holds returns at
    // once.
    while (!condition()) {
        // check throws IllegalStateException with "Timed out" once the deadline passes.
        check(System.currentTimeMillis() < end) { "Timed out" }
        // This moves the main looper's clock forward 200 ms and runs the tasks that fall due. For
        // example, a 1 s typing delay elapses after five rounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // This short real sleep gives the IO-dispatcher threads time to finish work that the next
        // round's condition may depend on.
        Thread.sleep(5)
    }
}
