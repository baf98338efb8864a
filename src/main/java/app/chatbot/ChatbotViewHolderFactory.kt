/*
 * Creates view holders for the chatbot list. For kind 0, it maps the view type to a layout, then
 * builds a BindingViewHolder whose bind step runs a ChatbotItemBinder tied to the fragment and
 * this RecyclerView.
 */
package app.chatbot

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import recycler.BindingViewHolder

// 0: ChatbotFragment items
class ChatbotViewHolderFactory(
    val fragment: BaseFragment,
    val view: RecyclerView,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val parent = p1 as ViewGroup
                val viewType = p2 as Int

                // layout resource for each chatbot item view type
                val layoutId = when (viewType) {
                    // View types 0 to 6 map one-to-one to layouts; for example, type 3 selects
                    // item_chatbot_typing, and type 7 throws before any holder is built.
                    0 -> R.layout.item_chatbot_message
                    1 -> R.layout.item_chatbot_message_image
                    2 -> R.layout.item_chatbot_user_message
                    3 -> R.layout.item_chatbot_typing
                    4 -> R.layout.item_chatbot_reached_goal
                    5 -> R.layout.item_chatbot_situation_summary
                    6 -> R.layout.item_chatbot_exercise_message
                    else -> throw IllegalArgumentException("Wrong itemView type")
                }

                // Throws ClassCastException unless the given BaseFragment is a ChatbotFragment.
                val chatbotFragment = fragment as ChatbotFragment
                // A new binder is made on each call, so each holder gets its own.
                val binder = ChatbotItemBinder(chatbotFragment, view)
                return BindingViewHolder(parent, layoutId, { binding, item -> binder(binding, item as ChatbotItem) })
            }
            // The memory exercise makes its cards' holders itself.
            else -> throw IllegalArgumentException("Wrong kind")
        }
    }
}
