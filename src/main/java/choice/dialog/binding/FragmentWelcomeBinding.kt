package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import onboarding.SharedViewModel
import welcome.WelcomeViewModel

/**
 * Binding of fragment_welcome. It holds the welcome view model (`vm`) and the shared onboarding view
 * model that takes the choice-dialog and sign-in results (`choiceVm`).
 */
class FragmentWelcomeBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x4L, 1) {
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.vm -> vm = variable as WelcomeViewModel?
            BR.choiceVm -> choiceVm = variable as SharedViewModel?
            else -> return false
        }
        return true
    }
}
