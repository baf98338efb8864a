package choice.dialog.binding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/**
 * Binding of item_chatbot_user_message, the user's message row: the bubble with the message's text, and below it the feedback
 * indicator (icon and text of the evaluation) that the chatbot item binder fills and fades in.
 */
class ItemChatbotUserMessageBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 8) {
    @JvmField val messageBubble = bindings[1] as View
    @JvmField val progressView = bindings[2] as ProgressBar
    @JvmField val messageFeedbackIndicator = bindings[3] as View
    @JvmField val feedbackContainer = bindings[4] as View
    @JvmField val feedbackImage = bindings[5] as ImageView
    @JvmField val feedbackText = bindings[6] as TextView
    @JvmField val messageText = bindings[7] as TextView
}
