package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.languagechooser.LanguageChooserViewModel
import com.belriria.student.BR

/**
 * Binding of fragment_language_chooser, the chooser sheet. Slots: 0 the root, 1 the title, 2 the choices. The layout
 * reads nothing of `viewModel`.
 */
class FragmentLanguageChooserBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 3) {
    @JvmField
    val titleView = bindings[1] as TextView
    @JvmField
    val recyclerView = bindings[2] as RecyclerView

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: LanguageChooserViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as LanguageChooserViewModel?
            else -> return false
        }
        return true
    }
}
