package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import com.google.android.material.bottomnavigation.BottomNavigationView
import dashboard.DashboardViewModel

/**
 * Binding of activity_dashboard. Slots: 0 the root, 1 the bottom navigation; the nav host is found by its id.
 */
class ActivityDashboardBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 2) {
    @JvmField
    val bottomNav = bindings[1] as BottomNavigationView

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: DashboardViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as DashboardViewModel?
            else -> return false
        }
        return true
    }
}
