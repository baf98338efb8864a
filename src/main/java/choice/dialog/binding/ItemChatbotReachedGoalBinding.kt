package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent

/**
 * Binding of item_chatbot_reached_goal, the progress row shown as goals are reached: slots 1 to 3 are the dash
 * lines of the three steps, which the chatbot rows show one by one.
 */
class ItemChatbotReachedGoalBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 4) {
    @JvmField val dashLine1 = bindings[1] as View
    @JvmField val dashLine2 = bindings[2] as View
    @JvmField val dashLine3 = bindings[3] as View
}
