package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import base.BaseView
import com.belriria.student.BR

/**
 * Binding of flash_card, one flash card. Slots: 0 the root, 1 the overlay, 2 the stars.
 *
 * `viewModel` is typed with the compiling supertype of the flash card view model until flashcard.FlashCardViewModel
 * compiles. The overlay's layout is not known yet, so `overlayContainer` is the plain view that holds it.
 */
class FlashCardBinding2(component: DataBindingComponent?, view: View) : VariableBinding(component, view, 0, 0x2L, 3) {
    @JvmField val overlayContainer = bindings[1] as FrameLayout
    @JvmField val stars = bindings[2] as FrameLayout

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: BaseView? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as BaseView?
            else -> return false
        }
        return true
    }
}
