package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.chatbot.ChatbotLabelView
import com.belriria.student.R

/**
 * Binding of item_chatbot_message, a bot text message. Slots: 0 the root, 1 the bubble, 2 the label in it,
 * 3 the place of the user input shown under some messages, 4 the avatar (an image_with_shimmer include).
 */
class ItemChatbotMessageBinding(component: DataBindingComponent?, view: View) :
    PlainBinding(component, view, 5, sIncludes) {
    @JvmField val messageBubble = bindings[1] as FrameLayout
    @JvmField val label = bindings[2] as ChatbotLabelView
    @JvmField val userInputView = bindings[3] as FrameLayout
    @JvmField val avatar = bindings[4] as ImageWithShimmerBinding

    companion object {
        private val sIncludes = IncludedLayouts(5).apply {
            setIncludes(0, arrayOf("image_with_shimmer"), intArrayOf(4), intArrayOf(R.layout.image_with_shimmer))
        }
    }
}
