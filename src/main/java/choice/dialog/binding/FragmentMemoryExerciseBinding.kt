/*
 * Holds the two lists of the memory exercise screen as typed fields, read from slots 1 and 2 of
 * the inflated layout.
 */
package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView

/** Binding of fragment_memory_exercise. Slots: 1 the solutions, 2 the cards. */
class FragmentMemoryExerciseBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 3) {
    @JvmField val solutionRecyclerView = bindings[1] as RecyclerView
    @JvmField val cards = bindings[2] as RecyclerView
}
