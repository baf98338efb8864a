package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belriria.student.BR
import com.google.android.material.button.MaterialButton

/** Binding of item_classroom_join_button. Slots: 0 the root, 1 the button, which calls `onClick`. */
class ItemClassroomJoinButtonBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    private val button = bindings[1] as MaterialButton

    /** Bits: 0x1 onClick, 0x2 full rebind. */
    private var mDirtyFlags: Long = -1

    var onClick: View.OnClickListener? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.onClick)
        }

    init {
        (bindings[0] as View).setTag(null)
        button.setTag(null)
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
            BR.onClick -> onClick = variable as View.OnClickListener?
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
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            button.setOnClickListener(onClick)
        }
    }
}
