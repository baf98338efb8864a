package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/** Binding of fragment_update_version: slot 1 the message, 2 the primary button. */
class FragmentUpdateVersionBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 3) {
    @JvmField val message = bindings[1] as TextView
    @JvmField val primaryButton = bindings[2] as Button
}
