/*
 * Binds a ProWelcomeViewModel to the pro welcome screen. Both buttons call into the view model,
 * and the sign-in button is shown only while its signInOffered flow holds true. That flow is
 * registered at slot 0, and its emissions reach applyBindings as bit 0x1 through onFieldChange.
 */
package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindingKtx
import app.binding.visibility
import com.belriria.student.BR
import w7.ProWelcomeViewModel

/** Binding of fragment_pro_welcome. Slots: 0 the root, 1 the start-learning button, 2 the sign-in button. */
class FragmentProWelcomeBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 1, 0x4L, 3) {
    private val startLearning = bindings[1] as View
    private val signIn = bindings[2] as View

    // Bits: 0x1 viewModel.signInOffered's value, 0x2 viewModel, 0x4 full rebind.
    var viewModel: ProWelcomeViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x2L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ProWelcomeViewModel?
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only slot 0, the signInOffered flow, is accepted, and only with BR._all.
        if (localFieldId != 0 || fieldId != BR._all) return false
        markDirty(0x1L)
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val viewModel = viewModel
        // 0x6 means a view model change or a full rebind, so a flow emission alone (0x1) leaves
        // the listeners as they are.
        if ((dirtyFlags and 0x6L) != 0L) {
            startLearning.setOnClickListener { viewModel?.startLearning() }
            signIn.setOnClickListener { viewModel?.login() }
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModel?.signInOffered)
            // A null view model or a value that is not true hides sign-in.
            signIn.visibility(viewModel?.signInOffered?.value == true)
        }
    }
}
