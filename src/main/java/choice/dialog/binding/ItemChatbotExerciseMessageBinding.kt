package choice.dialog.binding

import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.chatbot.ChatbotBotTtsItem
import com.belriria.student.BR
import com.belriria.student.R

/**
 * Binding of item_chatbot_exercise_message, a bot message read aloud by a tap on its speaker icon. Slots: 0 the root,
 * 1 the avatar (an image_with_shimmer include), 2 the text, 3 the speaker icon, 4 the options' container.
 */
class ItemChatbotExerciseMessageBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x10L, 5, sIncludes) {
    @JvmField val avatar = bindings[1] as ImageWithShimmerBinding
    @JvmField val text = bindings[2] as TextView
    @JvmField val ttsIcon = bindings[3] as ImageButton
    @JvmField val options = bindings[4] as LinearLayout

    // Bits: 0x1 chatbotTtsItem, 0x2 onTtsIconClicked, 0x4 onLongClickListener, 0x8 onTouchListener, 0x10 full rebind.
    var chatbotTtsItem: ChatbotBotTtsItem? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.chatbotTtsItem)
        }

    /** Gets the id of the message whose speaker icon was tapped. */
    var onTtsIconClicked: ((String) -> Unit)? = null
        set(value) {
            field = value
            onVariableSet(0x2L, BR.onTtsIconClicked)
        }

    var onLongClickListener: View.OnLongClickListener? = null
        set(value) {
            field = value
            onVariableSet(0x4L, BR.onLongClickListener)
        }

    /** Runs when a touch goes down on the message. */
    var onTouchListener: (() -> Unit)? = null
        set(value) {
            field = value
            onVariableSet(0x8L, BR.onTouchListener)
        }

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.chatbotTtsItem -> chatbotTtsItem = variable as ChatbotBotTtsItem?
            BR.onTtsIconClicked -> onTtsIconClicked = variable as ((String) -> Unit)?
            BR.onLongClickListener -> onLongClickListener = variable as View.OnLongClickListener?
            BR.onTouchListener -> onTouchListener = variable as (() -> Unit)?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val item = chatbotTtsItem
        text.text = item?.text
        ttsIcon.setOnClickListener { item?.let { onTtsIconClicked?.invoke(it.id) } }
        text.setOnLongClickListener(onLongClickListener)
        text.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) onTouchListener?.invoke()
            false
        }
    }

    companion object {
        private val sIncludes = IncludedLayouts(5).apply {
            setIncludes(0, arrayOf("image_with_shimmer"), intArrayOf(1), intArrayOf(R.layout.image_with_shimmer))
        }
    }
}
