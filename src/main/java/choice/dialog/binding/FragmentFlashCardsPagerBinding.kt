/*
 * Exposes the close button and the card pager of the flash cards pager layout, and stores a
 * FlashCardsPagerViewModel whose setter flags bit 0x1. This class has no applyBindings, so nothing
 * in the layout is filled from that view model.
 */
package choice.dialog.binding

import android.view.View
import android.widget.ImageButton
import androidx.databinding.DataBindingComponent
import androidx.viewpager2.widget.ViewPager2
import com.belriria.student.BR
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModel

/**
 * Binding of fragment_flash_cards_pager. Slots: 0 the root, 1 the close button, 2 the pager of cards.
 */
class FragmentFlashCardsPagerBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 3) {
    @JvmField val closeButton = bindings[1] as ImageButton
    @JvmField val pager = bindings[2] as ViewPager2

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: FlashCardsPagerViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    /**
     * Returns false for any id other than BR.viewModel, which tells the caller the variable is not
     * part of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as FlashCardsPagerViewModel?
            else -> return false
        }
        return true
    }
}
