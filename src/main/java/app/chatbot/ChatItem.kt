package app.chatbot

/** A row of the chatbot's message list; [id] tells it from the others. */
interface ChatItem {
    val id: String
}
