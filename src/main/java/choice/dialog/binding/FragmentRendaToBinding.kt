package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.google.android.material.appbar.MaterialToolbar

/** Binding of fragment_level_chooser. Slots: 0 the root, 1 the toolbar, whose title follows the chooser's mode. */
class FragmentRendaToBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField
    val toolbar = bindings[1] as MaterialToolbar
}
