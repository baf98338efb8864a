/*
 * Binds one expression screen built from two includes, the flash card in slot 1 and the audio bar
 * in slot 2. It holds a view model variable whose setter flags bit 0x1. No applyBindings is
 * overridden here, so the view model is only stored and flagged.
 */
package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belriria.student.BR
import com.belriria.student.R
import expressionitem.ExpressionItemViewModel

/** Binding of fragment_expression, one expression. Slots: 0 the root, 1 the expression's card, 2 its audio bar. */
class FragmentExpressionBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 3, sIncludes) {
    @JvmField val expression = bindings[1] as FragmentFlashCardBinding
    @JvmField val navbar = bindings[2] as AudioPlayerViewBinding

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ExpressionItemViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ExpressionItemViewModel?
            else -> return false
        }
        return true
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(3).apply {
            // Both includes hang under view 0, the root; the names, slots and layout ids are
            // matched by position.
            setIncludes(
                0, arrayOf("fragment_flash_card", "audio_player_view"), intArrayOf(1, 2),
                intArrayOf(R.layout.fragment_flash_card, R.layout.audio_player_view)
            )
        }
    }
}
