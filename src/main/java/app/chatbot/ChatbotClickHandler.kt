/*
 * Routes a view click to one of four actions chosen by kind, casting the stored target and item to
 * the types that action needs. Kind 0 passes a feedback item to the chatbot fragment's view model,
 * 1 invokes the target as a callback with an action item, 2 sets the speed held by a speed-row
 * binding, and any other value hands the shop product from a view holder's item to the shop view
 * model.
 */
package app.chatbot

import android.view.View
import billing.ShopItem
import choice.dialog.binding.ItemConversationSpeedBinding
import com.belriria.student.feature.billing.shop.ShopFragment
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.ConversationSpeedFragment
import recycler.BindingViewHolder

// kind selects which click action this listener performs on its target and item.
internal class ChatbotClickHandler(
    private val kind: Int,
    private val fragmentWeakRef: Any,
    private val item: Any?
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(action: View) {
        // Casts run only at click time, so a kind paired with the wrong target or item throws
        // ClassCastException then; a null speed or product throws at its !!.
        when(kind) {
            0 -> (fragmentWeakRef as ChatbotFragment).run {
                viewModel.onFeedbackItemClicked(item as ChatbotFeedbackItem)
            }
            1 -> (fragmentWeakRef as (ChatbotActionItem) -> Unit).invoke(
                item as ChatbotActionItem
            )
            2 -> {
                val viewModel = (fragmentWeakRef as ConversationSpeedFragment).viewModel
                val speed = (item as ItemConversationSpeedBinding).speed
                viewModel.setSpeed(speed!!)
            }
            else -> {
                val viewModel = (fragmentWeakRef as ShopFragment).viewModel
                val product = ((item as BindingViewHolder).getItem() as ShopItem.ProductItem).product
                viewModel.onProductClicked(product!!)
            }
        }
    }
}
