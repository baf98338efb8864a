package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/** Binding of fragment_in_app_message. Slots: 1 the subject, 2 the message, 3 the close button. */
class FragmentInAppMessageBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 4) {
    @JvmField
    val subject = bindings[1] as TextView
    @JvmField
    val message = bindings[2] as TextView
    @JvmField
    val close = bindings[3] as Button
}
