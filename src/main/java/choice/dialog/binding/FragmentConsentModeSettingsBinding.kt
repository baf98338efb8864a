/*
 * Binding for the consent settings screen: it exposes the consent list for the screen to fill and
 * sends save taps to ConsentModeViewModel.onSaveClicked.
 */
package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.BR
import consentmode.ConsentModeViewModel

/** Binding of fragment_consent_mode_settings. Slots: 0 the root, 1 the list of consent entries, 2 save. */
class FragmentConsentModeSettingsBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 3) {
    @JvmField
    val recyclerView = bindings[1] as RecyclerView
    private val saveButton = bindings[2] as View

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ConsentModeViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ConsentModeViewModel?
            else -> return false
        }
        return true
    }

    /**
     * This runs on every pass, whatever the dirty bits, and takes a snapshot of viewModel, so the
     * listener calls the view model that was present when the pass ran.
     */
    override fun applyBindings(dirtyFlags: Long) {
        val viewModel = viewModel
        // With no view model the listener is cleared to null rather than left on an older
        // instance, so a tap then does nothing.
        saveButton.setOnClickListener(if (viewModel == null) null else View.OnClickListener { viewModel.onSaveClicked() })
    }
}
