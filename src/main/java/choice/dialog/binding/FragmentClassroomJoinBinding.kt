package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.classroom.join.ClassroomJoinViewModel
import com.belriria.student.BR
import com.belriria.student.R

/**
 * Binding of fragment_classroom_join. Slots: 0 the root, 1 the description, 2 the code input, 3 the class a deep link points at (probably item_classroom_class).
 */
class FragmentClassroomJoinBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    @JvmField
    val descriptionText = bindings[1] as TextView
    @JvmField
    val codeInput = bindings[2] as ValidationInputBinding
    @JvmField
    val deepLinkContent = bindings[3] as ItemClassroomClassBinding

    /** Bits: 0x1 viewModel, 0x2 full rebind. */
    private var mDirtyFlags: Long = -1

    var viewModel: ClassroomJoinViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    init {
        (bindings[0] as View).setTag(null)
        descriptionText.setTag(null)
        setContainedBinding(codeInput)
        setContainedBinding(deepLinkContent)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 4, sIncludes, null)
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
            BR.viewModel -> viewModel = variable as ClassroomJoinViewModel?
            else -> return false
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return codeInput.hasPendingBindings() || deepLinkContent.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        codeInput.invalidateAll()
        deepLinkContent.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        codeInput.setLifecycleOwner(lifecycleOwner)
        deepLinkContent.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        // The layout binds no expression of its variables yet; the flags are only cleared.
        synchronized(this) {
            mDirtyFlags = 0
        }
        codeInput.executePendingBindings()
        deepLinkContent.executePendingBindings()
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(4).apply {
            setIncludes(0, arrayOf("validation_input", "item_classroom_class"), intArrayOf(2, 3), intArrayOf(R.layout.validation_input, R.layout.item_classroom_class))
        }
    }
}
