package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belriria.student.BR
import com.belriria.student.R
import flashcard.FlashCardViewModel

/**
 * Binding of flash_card, one flash card. Slots: 0 the root, 1 the card's face (fragment_flash_card), 2 the layer
 * over it that notices touches.
 */
class FlashCardBinding2(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 3, sIncludes) {
    @JvmField val overlayContainer = bindings[1] as FragmentFlashCardBinding
    @JvmField val stars = bindings[2] as FrameLayout

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: FlashCardViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as FlashCardViewModel?
            else -> return false
        }
        return true
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(3).apply {
            setIncludes(0, arrayOf("fragment_flash_card"), intArrayOf(1), intArrayOf(R.layout.fragment_flash_card))
        }
    }
}
