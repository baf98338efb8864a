package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

/**
 * The binding of a layout with variables. It keeps one dirty bit per variable, which each property setter records
 * through [onVariableSet], plus the full-rebind bit [fullRebindFlag], which [invalidateAll] sets. [executeBindings]
 * takes and clears the bits, hands them to [applyBindings] and then runs the pending bindings of the includes.
 *
 * Includes are declared with [include] where their field is assigned; from then on they are invalidated, checked,
 * run and given the lifecycle owner along with this binding. A subclass calls [invalidateAll] at the end of its own
 * init, once its fields are assigned.
 */
abstract class VariableBinding(
    component: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    private val fullRebindFlag: Long
) : ViewDataBinding(component, root, localFieldCount) {
    private var dirtyFlags: Long = -1
    private val includes = ArrayList<ViewDataBinding>()

    protected fun <T : ViewDataBinding> include(binding: T): T {
        setContainedBinding(binding)
        includes.add(binding)
        return binding
    }

    protected fun markDirty(flag: Long) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or flag
        }
    }

    protected fun onVariableSet(flag: Long, variableId: Int) {
        markDirty(flag)
        notifyPropertyChanged(variableId)
        super.requestRebind()
    }

    /** Applies the variables to the views; [dirtyFlags] are the bits set since the last run. */
    protected open fun applyBindings(dirtyFlags: Long) {}

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return includes.any { it.hasPendingBindings() }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = fullRebindFlag
        }
        includes.forEach { it.invalidateAll() }
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includes.forEach { it.setLifecycleOwner(lifecycleOwner) }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        applyBindings(flags)
        includes.forEach { executeBindingsOn(it) }
    }
}
