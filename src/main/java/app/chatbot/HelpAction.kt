package app.chatbot

/**
 * A button under the chat that sends [action]; [text] is its label.
 */
open class HelpAction(
    val text: String,
    val action: ChatControlAction
)
