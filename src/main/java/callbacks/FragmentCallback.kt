/*
 * On long press, traces the view to its chat row and the row's TTS item, and asks the chat view
 * model to play that item by id.
 */
package callbacks

import android.view.View
import app.chatbot.ChatbotBotTtsItem
import choice.dialog.binding.ItemChatbotExerciseMessageBinding
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import recycler.BindingViewHolder

/** A long press on a spoken bot message plays it aloud again. */
class FragmentCallback(private val fragment: ChatbotFragment, private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // Without such a row or item, returning false leaves the press unconsumed.
        val holder = fragment.binding.messageRecyclerView.findContainingViewHolder(view) as? BindingViewHolder ?: return false
        val item = (holder.binding as ItemChatbotExerciseMessageBinding).chatbotTtsItem ?: return false
        fragment.viewModel.onAudioIconClickedForMessage(item.id)
        return true
    }
}
