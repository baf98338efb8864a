package chat

import app.chatbot.ChatItem

/** A message row that tells whether it opens the chat and carries a hint and a rating. */
interface MessageItem : ChatItem {
    val hintId: String?
    val rating: Int?

    fun isFirstMessage(): Boolean
}
