package choice.dialog.binding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner

/**
 * The slots of a binding, shared by [PlainBinding] and [VariableBinding]. A layout with [bindingCount] slots is mapped
 * into [bindings], from which the subclass takes its fields; with none it binds the root alone. The tags of the views
 * in the slots are cleared, except those of the views found by id ([viewsWithIds]), whose tags the layout keeps. The
 * bindings in the slots (the includes named by [includedLayouts]) are contained and given the lifecycle owner along
 * with this binding. Each base invalidates itself at the end of its own init.
 */
abstract class SlotBinding protected constructor(
    component: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    bindingCount: Int,
    includedLayouts: IncludedLayouts?,
    viewsWithIds: SparseIntArray?
) : ViewDataBinding(component, root, localFieldCount) {
    protected val bindings: Array<Any?> =
        if (bindingCount == 0) arrayOf(root) else mapBindings(component, root, bindingCount, includedLayouts, viewsWithIds)
    protected val includes = bindings.filterIsInstance<ViewDataBinding>()

    init {
        val idSlots = if (viewsWithIds == null) emptyList() else List(viewsWithIds.size()) { viewsWithIds.valueAt(it) }
        bindings.forEachIndexed { slot, it -> if (slot !in idSlots) (it as? View)?.setTag(null) }
        includes.forEach { setContainedBinding(it) }
        setRootTag(root)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includes.forEach { it.setLifecycleOwner(lifecycleOwner) }
    }
}
