package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belriria.student.BR
import com.google.android.material.bottomnavigation.BottomNavigationView
import dashboard.DashboardViewModel

/**
 * Binding of activity_dashboard. Slots: 0 the root, 1 the bottom navigation; the nav host is found by its id.
 */
class ActivityDashboardBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : VariableBinding(component, view, 0, 0x2L) {
    @JvmField
    val bottomNav = bindings[1] as BottomNavigationView

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: DashboardViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    init {
        (bindings[0] as View).setTag(null)
        bottomNav.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 2, null, null)
    )

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as DashboardViewModel?
            else -> return false
        }
        return true
    }
}
