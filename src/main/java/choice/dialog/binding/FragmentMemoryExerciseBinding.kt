package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView

class FragmentMemoryExerciseBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField val solutionRecyclerView = bindings[1] as RecyclerView
}
