package chatbotui

import app.chatbot.ChatItem

/** A row that keeps a message's place until the message is there. */
data class PlaceholderItem(override val id: String) : ChatItem
