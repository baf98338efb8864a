package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.chatbot.ChatbotLabelView
import app.chatbot.ChatbotTextItem
import com.belriria.student.BR
import com.belriria.student.R

/**
 * Binding of item_chatbot_message, a bot text message. Slots: 0 the root, 1 the bubble, 2 the label in it,
 * 3 the place of the user input shown under some messages, 4 the avatar (an image_with_shimmer include), 5 the
 * message's translation, shown once the learner asked for it.
 */
class ItemChatbotMessageBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 6, sIncludes) {
    @JvmField val messageBubble = bindings[1] as FrameLayout
    @JvmField val label = bindings[2] as ChatbotLabelView
    @JvmField val userInputView = bindings[3] as FrameLayout
    @JvmField val avatar = bindings[4] as ImageWithShimmerBinding
    @JvmField val translation = bindings[5] as TextView

    // Bits: 0x1 item, 0x2 full rebind.
    var item: ChatbotTextItem? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.item -> item = variable as ChatbotTextItem?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        translation.text = item?.translation
        translation.isVisible = item?.translation != null
    }

    companion object {
        private val sIncludes = IncludedLayouts(6).apply {
            setIncludes(0, arrayOf("image_with_shimmer"), intArrayOf(4), intArrayOf(R.layout.image_with_shimmer))
        }
    }
}
