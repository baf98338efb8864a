package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.airbnb.lottie.LottieAnimationView

/**
 * Binding of item_chatbot_typing, the row that shows the bot typing: slot 1 is the typing animation.
 */
class ItemChatbotTypingBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField val typingLottie = bindings[1] as LottieAnimationView
}
