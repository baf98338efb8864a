/*
 * a three-argument callback whose work is picked by `which`. case 0 gets a list view and two ints,
 * which are only type-checked, and updates the assignments view model with whether overlays may
 * show and whether the list can scroll. any other value builds an outro chatbot answer from a
 * user, an int and a chatbot, using the replier held in `first`.
 */
package app.classroom.assignments

import androidx.recyclerview.widget.RecyclerView

import app.chatbot.ConversationPhase
import app.chatbot.reply.BaseChatbotReplier
import app.chatbot.reply.StandardChatbotReplier

import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import com.belriria.student.feature.dashboard.learning.chatbot.StandardChatbot
import com.belriria.student.model.user.User

class RecyclerScrollHandler(val first:Any?,val which:Int):Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (which) {
            0->{
                p1 as RecyclerView
                (p2 as Int)
                (p3 as Int)
                //overlay views may be shown once the list cannot scroll further down
                val recyclerView = (this.first as AssignmentsFragment)
                // canScrollVertically(1) asks about the downward direction only, so scrolling back
                // up has no effect on this flag.
                recyclerView.viewModel.setCanShowOverlayViews(!p1.canScrollVertically(1))
                //the list is scrollable when its content is taller than the view
                recyclerView.viewModel.setScrollable(p1.computeVerticalScrollRange() > p1.measuredHeight)
                Unit
            }
            else -> {
                val user = p1 as User
                val intValue = p2 as Int
                p3 as StandardChatbot
                // the one-element list goes in as buildAnswer's second argument, and the chatbot
                // in p3 is only type-checked.
                val list = listOf(2132017322)
                (this.first as StandardChatbotReplier).run {
                    BaseChatbotReplier.buildAnswer(this,
                        list,
                        user,
                        helpActionsIfProgressMaxedOut,
                        intValue,
                        conversationPhase = ConversationPhase.OUTRO
                    )
                }
            }
        }
    }
}
