package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner
import app.chatbot.ChatbotLabelView
import com.belriria.student.R

/**
 * Binding of item_chatbot_message, a bot text message. Slots: 0 the root, 1 the bubble, 2 the label in it,
 * 3 the place of the user input shown under some messages, 4 the avatar (an image_with_shimmer include).
 */
class ItemChatbotMessageBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    @JvmField val messageBubble = bindings[1] as FrameLayout
    @JvmField val label = bindings[2] as ChatbotLabelView
    @JvmField val userInputView = bindings[3] as FrameLayout
    @JvmField val avatar = bindings[4] as ImageWithShimmerBinding

    init {
        (bindings[0] as View).setTag(null)
        messageBubble.setTag(null)
        label.setTag(null)
        userInputView.setTag(null)
        setContainedBinding(avatar)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 5, sIncludes, null)
    )

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        avatar.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun hasPendingBindings() = avatar.hasPendingBindings()

    override fun invalidateAll() {
        avatar.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        avatar.executePendingBindings()
    }

    companion object {
        private val sIncludes = IncludedLayouts(5).apply {
            setIncludes(0, arrayOf("image_with_shimmer"), intArrayOf(4), intArrayOf(R.layout.image_with_shimmer))
        }
    }
}
