package com.belriria.student.feature.dashboard.learning.chatbot

import android.view.MotionEvent
import app.chatbot.ChatItem
import app.chatbot.ChatbotFeedbackItem
import app.chatbot.ConversationPhase
import app.chatbot.HelpAction
import app.chatbot.SuggestionItem
import base.BaseView
import com.belriria.student.feature.dashboard.learning.chatbot.language_correction.LanguageCorrectionResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the chatbot screen needs of its view model. The members whose types (chat state, message and
 * help items, special characters, touch and result callbacks) are not built yet come with them.
 */
interface ChatbotViewModel : BaseView {
    /** The phase of the conversation: the tutorial, the rounds with the bot, or the outro. */
    val state: StateFlow<ConversationPhase>

    val messages: StateFlow<List<ChatItem>>

    /** Starts the conversation with [chatbot], the lesson's, once the screen has it. */
    fun onChatbotReady(chatbot: Chatbot)

    /** Sends the learner's typed [text]; blank text is not sent. */
    fun sendMessage(text: String)

    fun onHelpActionClicked(action: HelpAction)

    fun restartConversation()

    /** Plays the message [messageId] aloud. */
    fun onAudioIconClickedForMessage(messageId: String)

    /** Shows or hides the translation of the message [messageId]. */
    fun onMessageClicked(messageId: String)

    /** Called once the help list has been laid out, so the help panel can be given its height. */
    fun setRequiredHelpViewsHeight()

    /** Opens the fallback help when the help list came up empty. */
    fun openFallbackHelp()

    fun onChatTouched()

    /** A link in a bot message was tapped; [url] is already decoded. */
    fun onLinkClicked(url: String)

    fun onResume()

    fun onPause()

    /** The help panel's rows: the answer's help actions and the replies the learner may send. */
    val helpEntries: StateFlow<List<HelpItem>>

    /** Whether the help panel is open. */
    val helpOpen: StateFlow<Boolean>

    /** The text typed into the input bar. */
    val inputText: MutableStateFlow<String>

    /** The translation of the tapped link, shown until the chat is touched. */
    val linkTranslation: StateFlow<String?>

    val specialCharactersWithExpandAction: StateFlow<List<String>>

    /** The input bar's button: sends the typed text, or records a spoken answer when there is none. */
    fun onRecordButtonTouch(event: MotionEvent): Boolean

    fun onHelpEntryClicked(entry: HelpItem.Entry)

    fun onMessageListTouched()

    fun onFeedbackItemClicked(item: ChatbotFeedbackItem)

    /** Opens the language correction of the learner's message [item]. */
    fun onSuggestionClicked(item: SuggestionItem)

    fun onSuggestionHidden(id: String)

    /** The learner left the help panel [open] or closed. */
    fun onHelpPanelMoved(open: Boolean)

    fun onLanguageCorrectionResult(result: LanguageCorrectionResult)

    /** The learner picked the option [value] of a mini exercise in the chat. */
    fun onOptionSelected(value: String)
}
