/*
 * Builds a binding view holder for each row of the help panel, choosing the layout from the view
 * type.
 */
package itemsupport

import android.view.ViewGroup
import app.chatbot.ChatbotFragmentAction
import choice.dialog.binding.ItemChatbotHelpPlaceholderBinding
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import recycler.BindingViewHolder

/** Makes the help panel's rows: an entry (view type 0) or the placeholder shown while there is none (1). */
class HelpViewHolderFactory(private val fragment: ChatbotFragment, private val kind: Int) : (ViewGroup, Int) -> Any? {
    /**
     * Any view type other than 0 or 1 throws IllegalArgumentException.
     */
    override fun invoke(parent: ViewGroup, viewType: Int): Any? {
        val layout = when (viewType) {
            0 -> R.layout.item_chatbot_help_text
            1 -> R.layout.item_chatbot_help_placeholder
            else -> throw IllegalArgumentException("Invalid itemViewType for help item!")
        }
        // Both layouts get the same fragment action, but only the placeholder's binding receives
        // the fragment's view model after inflation.
        val holder = BindingViewHolder(parent, layout, ChatbotFragmentAction(fragment, 1), null)
        (holder.binding as? ItemChatbotHelpPlaceholderBinding)?.viewModel = fragment.viewModel
        return holder
    }
}
