package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.google.android.material.tabs.TabLayout

/** Binding of fragment_learn. Slots: 0 the root, 1 the tabs of the learning sections. */
class FragmentLearnBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField
    val tabLayout = bindings[1] as TabLayout
}
