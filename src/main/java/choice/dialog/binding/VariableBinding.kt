package choice.dialog.binding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.ViewDataBindingKtx
import kotlinx.coroutines.flow.StateFlow

/**
 * The binding of a layout with variables. [SlotBinding] maps the layout's [bindingCount] slots, from which the
 * subclass takes its fields. It keeps one dirty bit per variable, which each property setter records through
 * [onVariableSet], plus the full-rebind bit [fullRebindFlag], which [invalidateAll] sets. [executeBindings] takes and
 * clears the bits, hands them to [applyBindings] and then runs the pending bindings of the includes in the slots,
 * which are also invalidated and checked along with this binding.
 */
abstract class VariableBinding protected constructor(
    component: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    private val fullRebindFlag: Long,
    bindingCount: Int,
    includedLayouts: IncludedLayouts? = null,
    viewsWithIds: SparseIntArray? = null
) : SlotBinding(component, root, localFieldCount, bindingCount, includedLayouts, viewsWithIds) {
    private var dirtyFlags: Long = -1

    init {
        invalidateAll()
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

    /**
     * The value of [flow], which the binding observes as its local field [localFieldId] (one of the
     * localFieldCount): while it has a lifecycle owner, each new value rebinds it in full.
     */
    protected fun <T> observe(localFieldId: Int, flow: StateFlow<T>?): T? {
        ViewDataBindingKtx.updateStateFlowRegistration(this, localFieldId, flow)
        return flow?.value
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        markDirty(fullRebindFlag)
        return true
    }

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
