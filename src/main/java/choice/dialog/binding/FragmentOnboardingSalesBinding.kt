/*
 * Shows the trial offer from an OnboardingSalesViewModel. Setting viewModel flags a change, and
 * applyBindings then connects the buy and skip buttons to the view model and fills the title and
 * price from its offer. The companion's inflate builds this binding from the layout through
 * DataBindingUtil.
 */
package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.belriria.student.BR
import com.belriria.student.R
import sales.OnboardingSalesViewModel

/**
 * Binding of fragment_onboarding_sales, the trial offer: slots 1 the toolbar with the restore item, 2 the product's
 * title, 3 its price, 4 the buy and 5 the skip button.
 */
class FragmentOnboardingSalesBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 1, 0x2L, 6) {
    @JvmField val toolbar = bindings[1] as Toolbar
    @JvmField val title = bindings[2] as TextView
    @JvmField val price = bindings[3] as TextView
    @JvmField val buyButton = bindings[4] as View
    @JvmField val skipButton = bindings[5] as View

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: OnboardingSalesViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other id returns false, so the caller learns that the variable was not taken.
        when (variableId) {
            BR.viewModel -> viewModel = variable as OnboardingSalesViewModel?
            else -> return false
        }
        return true
    }

    /**
     * This ignores dirtyFlags, so every pass rewires both buttons and reads the offer again, and
     * any set bit refreshes the whole screen.
     */
    override fun applyBindings(dirtyFlags: Long) {
        val viewModel = viewModel
        // With no view model the listeners are cleared, so taps do nothing.
        buyButton.setOnClickListener(viewModel?.let { { _: View -> it.onBuyClicked() } })
        skipButton.setOnClickListener(viewModel?.let { { _: View -> it.onSkipClicked() } })
        val offer = observe(0, viewModel?.offer)
        title.text = offer?.product?.title
        price.text = offer?.price
        // Buy stays disabled until an offer exists, and a null offer also leaves the title and
        // price blank.
        buyButton.isEnabled = offer != null
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOnboardingSalesBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_sales, parent, attachToParent)
    }
}
