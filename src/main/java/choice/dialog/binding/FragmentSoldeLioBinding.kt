package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView

/** Binding of fragment_match_the_pairs. Slots: 1 the pairs, 2 the answers left to give. */
class FragmentSoldeLioBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 3) {
    @JvmField val pairs = bindings[1] as RecyclerView
    @JvmField val answers = bindings[2] as RecyclerView
}
