/*
 * Casts binding slots 1 and 2 of the debug lessons layout to its toolbar and RecyclerView; the 3
 * passed to PlainBinding matches slots 0 to 2, and slot 0 stays uncast.
 */
package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar

/** Binding of fragment_debug_lessons. Slots: 1 the toolbar, 2 the exercise types. */
class FragmentDebugLessonsBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 3) {
    @JvmField
    val toolbar = bindings[1] as MaterialToolbar
    @JvmField
    val recyclerView = bindings[2] as RecyclerView
}
