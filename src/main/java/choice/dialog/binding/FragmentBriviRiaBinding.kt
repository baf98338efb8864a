/*
 * Binding for a screen with a single list of answer cards, which the screen fills through answers.
 */
package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView

/** Binding of fragment_odd_one_out. Slots: 1 the answer cards. */
class FragmentBriviRiaBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField val answers = bindings[1] as RecyclerView
}
