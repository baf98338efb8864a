package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView

/** Binding of item_settings_authentication. Slots: 0 the root, 1 the row of sign-in buttons. */
class ItemSettingsAuthenticationBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField
    val authButtons = bindings[1] as RecyclerView
}
