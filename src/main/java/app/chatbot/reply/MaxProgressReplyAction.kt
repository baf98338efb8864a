/*
 * Local answer for MAX_PROGRESS_REACHED: one OUTRO message from a string resource, offering
 * restart and close.
 */
package app.chatbot.reply

import app.chatbot.ChatbotAnswer
import app.chatbot.ConversationPhase
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.chatbot.StandardChatbot
import com.belriria.student.model.user.User

class MaxProgressReplyAction(
    val standardReplier: StandardChatbotReplier
) : (User, Int, StandardChatbot) -> ChatbotAnswer {

    /**
     * The chatbot argument is unused. The text comes through the replier's getString, and progress
     * passes through unchanged.
     */
    override fun invoke(user: User, progress: Int, chatbot: StandardChatbot): ChatbotAnswer {
        val messageResIds = listOf(R.string.activity_chatbot_max_progress_reached)
        return BaseChatbotReplier.buildAnswer(
            standardReplier,
            messageResIds,
            user,
            standardReplier.helpActionsIfProgressMaxedOut,
            progress,
            conversationPhase = ConversationPhase.OUTRO
        )
    }
}
