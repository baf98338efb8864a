package com.belriria.student.feature.dashboard.learning.chatbot

import app.chatbot.ChatItem
import app.chatbot.ConversationPhase
import app.chatbot.HelpAction
import base.BaseView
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
}
