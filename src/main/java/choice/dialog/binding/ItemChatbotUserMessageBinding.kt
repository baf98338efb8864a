package choice.dialog.binding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Binding of item_chatbot_user_message, the user's message row: the bubble, and below it the feedback
 * indicator (icon and text of the evaluation) that the chatbot item binder fills and fades in.
 */
class ItemChatbotUserMessageBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    @JvmField val messageBubble = bindings[1] as View
    @JvmField val progressView = bindings[2] as ProgressBar
    @JvmField val messageFeedbackIndicator = bindings[3] as View
    @JvmField val feedbackContainer = bindings[4] as View
    @JvmField val feedbackImage = bindings[5] as ImageView
    @JvmField val feedbackText = bindings[6] as TextView

    init {
        (bindings[0] as View).setTag(null)
        messageBubble.setTag(null)
        progressView.setTag(null)
        messageFeedbackIndicator.setTag(null)
        feedbackContainer.setTag(null)
        feedbackImage.setTag(null)
        feedbackText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 7, null, null)
    )

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun hasPendingBindings() = false

    override fun invalidateAll() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {}
}
