package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent

class ItemConversationGuideBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 1) {
    @JvmField val label = bindings[0] as TextView
}
