package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/**
 * Binding of header_study_plan, the summary of the study plan: title, subtitle and description.
 */
class HeaderStudyPlanBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 4) {
    @JvmField val title = bindings[1] as TextView
    @JvmField val subtitle = bindings[2] as TextView
    @JvmField val description = bindings[3] as TextView
}
