package chatbotui

import app.chatbot.ChatbotAvatarItem
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** Puts the chatbot's picture, the one its first row shows, into the avatar kept over the scrolled chat. */
class ChatbotMessagesCollector(
    private val fragment: ChatbotFragment,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val avatar = fragment.viewModel.messages
            .map { messages -> messages.filterIsInstance<ChatbotAvatarItem>().firstOrNull()?.avatar }
            .filterNotNull()
            .first()
        fragment.requestManager.load(avatar).circleCrop().into(fragment.binding.avatarImage)
    }
}
