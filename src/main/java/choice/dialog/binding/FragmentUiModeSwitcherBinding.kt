package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar

/** Binding of fragment_ui_mode_switcher. Slots: 0 the root, 1 the toolbar, 2 the looks to choose from. */
class FragmentUiModeSwitcherBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 3) {
    @JvmField
    val toolbar = bindings[1] as MaterialToolbar
    @JvmField
    val recyclerView = bindings[2] as RecyclerView
}
