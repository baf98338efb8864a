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
) : ViewDataBinding(component, view, 0) {
    @JvmField
    val bottomNav = bindings[1] as BottomNavigationView

    /** Bits: 0x1 viewModel, 0x2 full rebind. */
    private var mDirtyFlags: Long = -1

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

    private fun onVariableSet(flag: Long, variableId: Int) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or flag
        }
        notifyPropertyChanged(variableId)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as DashboardViewModel?
            else -> return false
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        // The layout binds no expression of its variables yet; the flags are only cleared.
        synchronized(this) {
            mDirtyFlags = 0
        }
    }
}
