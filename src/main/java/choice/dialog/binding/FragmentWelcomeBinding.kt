package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belriria.student.BR
import onboarding.SharedViewModel
import welcome.WelcomeViewModel

/**
 * Binding of fragment_welcome. It holds the welcome view model (`vm`) and the shared onboarding view
 * model that takes the choice-dialog and sign-in results (`choiceVm`).
 */
class FragmentWelcomeBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {

    /** Bits: 0x1 vm, 0x2 choiceVm, 0x4 full rebind. */
    private var mDirtyFlags: Long = -1

    var vm: WelcomeViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.vm)
        }

    var choiceVm: SharedViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x2L, BR.choiceVm)
        }

    init {
        (bindings[0] as View).setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 1, null, null)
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
            BR.vm -> vm = variable as WelcomeViewModel?
            BR.choiceVm -> choiceVm = variable as SharedViewModel?
            else -> return false
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0
        }
    }
}
