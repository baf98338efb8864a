package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView

/** Binding of fragment_classroom_class_list. Slots: 0 the root, 1 the list of classes. */
class FragmentClassroomClassListBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField
    val recyclerView = bindings[1] as RecyclerView
}
