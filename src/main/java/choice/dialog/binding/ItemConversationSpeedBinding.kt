package choice.dialog.binding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent

/**
 * Binding of item_conversation_speed, one choice of the conversation speed: slot 1 is the tappable container.
 */
class ItemConversationSpeedBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField val container = bindings[1] as LinearLayout
}
