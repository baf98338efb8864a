/*
 * StandardChatbotReplier registers this untyped function object with variant 0 as its
 * GOALS_REACHED answer. Each argument cast throws if a caller passes other types.
 */
package app.chatbot.reply

import androidx.recyclerview.widget.RecyclerView
import app.chatbot.ConversationPhase
import com.belriria.student.R
import com.belriria.student.model.user.User

/**
 * Variant 0 answers reached goals for a [StandardChatbotReplier] target;
 * any other variant toggles nested scrolling of a [RecyclerView] target.
 */
class ReplyAction(
    val target: Any,
    val variant: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Variant 0 keeps the caller's progress and offers continue and close.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (variant) {
        0 -> {
            val user = first as User
            val progress = second as Int
            val replier = target as StandardChatbotReplier
            BaseChatbotReplier.buildAnswer(
                replier,
                listOf(R.string.activity_chatbot_goals_reached),
                user,
                replier.helpActionsIfProgressNotMaxedOut,
                progress,
                conversationPhase = ConversationPhase.OUTRO
            )
        }
        else -> {
            // Nested scrolling is on only while the first view cannot scroll further up, that is,
            // while it sits at its top.
            val view = first as RecyclerView
            (target as RecyclerView).isNestedScrollingEnabled = !view.canScrollVertically(-1)
            Unit
        }
    }
}
