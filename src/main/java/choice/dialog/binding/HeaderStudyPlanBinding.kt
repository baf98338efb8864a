package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Binding of header_study_plan, the summary of the study plan: title, subtitle and description.
 */
class HeaderStudyPlanBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    @JvmField val title = bindings[1] as TextView
    @JvmField val subtitle = bindings[2] as TextView
    @JvmField val description = bindings[3] as TextView

    init {
        (bindings[0] as View).setTag(null)
        title.setTag(null)
        subtitle.setTag(null)
        description.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 4, null, null)
    )

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun hasPendingBindings() = false

    override fun invalidateAll() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {}
}
