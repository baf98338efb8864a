package choice.dialog.binding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.tabs.TabLayout

/**
 * Binding of fragment_learn. Slots: 0 the root, 1 the tabs of the learning sections, 2 the level's title, 3 the
 * level's lessons, 4 the "continue" button, 5 the loading indicator, 6 the learning timer.
 */
class FragmentLearnBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 7) {
    @JvmField
    val tabLayout = bindings[1] as TabLayout
    @JvmField
    val levelTitle = bindings[2] as TextView
    @JvmField
    val recyclerView = bindings[3] as RecyclerView
    @JvmField
    val continueButton = bindings[4] as ExtendedFloatingActionButton
    @JvmField
    val loading = bindings[5] as ProgressBar
    @JvmField
    val timer = bindings[6] as TextView
}
