package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * Binding of fragment_user_progress_summary. Slots: 0 the root, 1 the toolbar that closes it, 2 the ring of the
 * progress towards the next level, 3 the level inside it, 4 the level-up title, 5 the skills trained, 6 the expressions
 * learned, 7 the primary button.
 */
class FragmentUserProgressSummaryBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 8) {
    @JvmField
    val toolbar = bindings[1] as MaterialToolbar
    @JvmField
    val levelRing = bindings[2] as CircularProgressIndicator
    @JvmField
    val levelText = bindings[3] as TextView
    @JvmField
    val levelUpText = bindings[4] as TextView
    @JvmField
    val skills = bindings[5] as TextView
    @JvmField
    val expressions = bindings[6] as TextView
    @JvmField
    val primaryButton = bindings[7] as Button
}
