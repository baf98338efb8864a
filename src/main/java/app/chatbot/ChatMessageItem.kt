package app.chatbot

/** A row that holds a message; a tap on a clickable one asks for its translation. */
interface ChatMessageItem : ChatItem {
    val messageId: String
    val isClickable: Boolean
}
