package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/**
 * Binding of item_study_plan, one step of the study plan: title and description.
 */
class ItemStudyPlanBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 3) {
    @JvmField val title = bindings[1] as TextView
    @JvmField val description = bindings[2] as TextView
}
