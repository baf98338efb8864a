package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar

/**
 * Binding of fragment_level_chooser. Slots: 0 the root, 1 the toolbar, whose title follows the chooser's mode, 2 the
 * levels, 3 the placement test button, 4 the continue button, 5 the loading indicator.
 */
class FragmentRendaToBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 6) {
    @JvmField
    val toolbar = bindings[1] as MaterialToolbar
    @JvmField
    val recyclerView = bindings[2] as RecyclerView
    @JvmField
    val placementTestButton = bindings[3] as Button
    @JvmField
    val continueButton = bindings[4] as Button
    @JvmField
    val loading = bindings[5] as ProgressBar
}
