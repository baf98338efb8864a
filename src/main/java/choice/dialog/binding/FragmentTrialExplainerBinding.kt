/*
 * Binds the trial explainer's product title to a TrialExplainerViewModel and exposes the app bar,
 * toolbar and scroll container to callers. Setting viewModel flags 0x1. applyBindings rewrites the
 * title when that bit or the full-rebind bit 0x2 is set.
 */
package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import com.belriria.student.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import trialexplainer.TrialExplainerViewModel

/**
 * Binding of fragment_trial_explainer. Slots: 0 the root, 1 the app bar, 2 the toolbar, 3 the scrolling content, 4 the product's title.
 */
class FragmentTrialExplainerBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 5) {
    @JvmField
    val appbarLayout = bindings[1] as AppBarLayout
    @JvmField
    val toolbar = bindings[2] as MaterialToolbar
    @JvmField
    val scrollContainer = bindings[3] as NestedScrollView
    /**
     * Private, because only applyBindings writes it.
     */
    private val productTitle = bindings[4] as TextView

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: TrialExplainerViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as TrialExplainerViewModel?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        // 0x3 is 0x1 or 0x2.
        if ((dirtyFlags and 0x3L) != 0L) {
            // With no view model or null args the title becomes null. Otherwise args.title is
            // formatted into trial_explainer_product using the view's own resources.
            productTitle.text = viewModel?.args?.let { productTitle.resources.getString(R.string.trial_explainer_product, it.title) }
        }
    }
}
