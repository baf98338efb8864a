package choice.dialog.binding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindingKtx
import app.binding.visibility
import com.belriria.student.BR
import onboarding.SharedViewModel
import welcome.WelcomeViewModel

/**
 * Binding of fragment_welcome. It holds the welcome view model (`vm`) and the shared onboarding view
 * model that takes the choice-dialog and sign-in results (`choiceVm`). Slots: 1 the start button, 2 the
 * log-in button, 3 the demo classroom button, 4 the progress shown while signing in, 5 the error text.
 */
class FragmentWelcomeBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 2, 0x10L, 6) {
    private val startButton = bindings[1] as Button
    private val loginButton = bindings[2] as Button
    private val demoClassroomButton = bindings[3] as Button
    private val progress = bindings[4] as View
    private val errorText = bindings[5] as View

    // Bits: 0x1 vm, 0x2 choiceVm, 0x4 choiceVm.isLoading's value, 0x8 choiceVm.error's value, 0x10 full rebind.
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

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        markDirty(if (localFieldId == 0) 0x4L else 0x8L)
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val vm = vm
        val choiceVm = choiceVm
        if ((dirtyFlags and 0x13L) != 0L) {
            startButton.setOnClickListener(choiceVm?.let { { _: View -> it.onStartClicked() } })
            loginButton.setOnClickListener(choiceVm?.let { { _: View -> it.onLoginClicked() } })
            demoClassroomButton.setOnClickListener(vm?.let { { _: View -> it.onJoinDemoClassroomClick() } })
        }
        if ((dirtyFlags and 0x16L) != 0L) {
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, choiceVm?.isLoading)
            progress.visibility(choiceVm?.isLoading?.value == true)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, choiceVm?.error)
            errorText.visibility(choiceVm?.error?.value != null)
        }
    }
}
