package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Binding of item_chatbot_reached_goal, the progress row shown as goals are reached: slots 1 to 3 are the dash
 * lines of the three steps, which the chatbot rows show one by one.
 */
class ItemChatbotReachedGoalBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    @JvmField val dashLine1 = bindings[1] as View
    @JvmField val dashLine2 = bindings[2] as View
    @JvmField val dashLine3 = bindings[3] as View

    init {
        (bindings[0] as View).setTag(null)
        dashLine1.setTag(null)
        dashLine2.setTag(null)
        dashLine3.setTag(null)
        setRootTag(view)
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
