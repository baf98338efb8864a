package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.google.android.material.appbar.MaterialToolbar

/**
 * Binding of fragment_debug. Slots: 1 the toolbar, 2 the flavor, 3 the user's id, 4 its copy button, 5 the
 * language buttons, 6 the button to the exercise types.
 */
class FragmentDebugBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 7) {
    @JvmField
    val toolbar = bindings[1] as MaterialToolbar
    @JvmField
    val flavor = bindings[2] as TextView
    @JvmField
    val userId = bindings[3] as TextView
    @JvmField
    val copyUserId = bindings[4] as Button
    @JvmField
    val languages = bindings[5] as LinearLayout
    @JvmField
    val exerciseTypes = bindings[6] as Button
}
