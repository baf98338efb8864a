package app.chatbot

/**
 * A message to the chatbot: typed [text], a [chatControlerAction] (a help action or a conversation
 * step), or both. Plain text has no action.
 */
data class OutgoingMessage(
    val chatControlerAction: ChatControlAction?,
    val text: String?
)
