package itemsupport

import app.chatbot.ChatItem
import app.chatbot.ChatbotItem

/** Maps a chat row to its view type, which picks its layout. */
class ChatItemMapper(private val kind: Int) : (ChatItem) -> Any? {
    override fun invoke(item: ChatItem): Any? = (item as ChatbotItem).viewType
}
