package chatbotui

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

/** Animates the chat's rows; a row that changes in place is redrawn in its holder, without a cross-fade. */
class ChatbotItemAnimator(private val fragment: ChatbotFragment) : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) = true
}
