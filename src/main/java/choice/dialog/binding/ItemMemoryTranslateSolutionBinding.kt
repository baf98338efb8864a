package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/** Binding of item_memory_translate_solution, a found pair with its solution. Slots: 1 its text. */
class ItemMemoryTranslateSolutionBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField val text = bindings[1] as TextView
}
