package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView

/** Binding of fragment_assignments. Slots: 0 the root, 1 the list of assignments. */
class FragmentAssignmentsBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField
    val recyclerView = bindings[1] as RecyclerView
}
