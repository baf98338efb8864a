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
) : VariableBinding(component, view, 0, 0x4L) {

    // Bits: 0x1 vm, 0x2 choiceVm, 0x4 full rebind.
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.vm -> vm = variable as WelcomeViewModel?
            BR.choiceVm -> choiceVm = variable as SharedViewModel?
            else -> return false
        }
        return true
    }
}
