package choice.dialog.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/** Binding of item_memory_card, a card of the memory grid. Slots: 1 its text, 2 its picture. */
class ItemMemoryCardBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 3) {
    @JvmField val text = bindings[1] as TextView
    @JvmField val image = bindings[2] as ImageView
}
