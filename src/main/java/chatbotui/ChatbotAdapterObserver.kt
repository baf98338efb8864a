package chatbotui

import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

/** Scrolls the chat to a message as it comes in, so the latest one shows above the input. */
class ChatbotAdapterObserver(
    private val recyclerView: RecyclerView,
    private val fragment: ChatbotFragment
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        recyclerView.scrollToPosition(positionStart + itemCount - 1)
    }
}
