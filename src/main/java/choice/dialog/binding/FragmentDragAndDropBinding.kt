package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView

/** Binding of fragment_drag_and_drop. Slots: 1 the instructions, 2 the cards. */
class FragmentDragAndDropBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 3) {
    @JvmField val instructions = bindings[1] as TextView
    @JvmField val items = bindings[2] as RecyclerView
}

/** Binding of drag_and_drop_item. Slot 1: the card's text. */
class DragAndDropItemBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField val text = bindings[1] as TextView
}
