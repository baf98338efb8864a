/*
 * Drives the shop screen's toolbar and loading indicator from a ShopViewModel; the product list
 * and scroll bar are exposed as fields and not bound here. The productState flow is registered at
 * slot 0. Its emissions come back through onFieldChange as bit 0x1, which reruns only the loading
 * check.
 */
package choice.dialog.binding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindingKtx
import androidx.recyclerview.widget.RecyclerView
import app.binding.visibility
import com.belriria.student.BR
import com.belriria.student.R
import com.belriria.student.feature.billing.shop.ShopScrollBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import shop.ShopViewModel

/**
 * Binding of fragment_shop. Slots: 0 the root, 1 the app bar with its toolbar (2), 3 the container (it animates
 * layout changes) of the loading indicator (6), the products (4) and the scroll bar below them (5).
 */
class FragmentShopBinding(component: DataBindingComponent?, view: View) : VariableBinding(component, view, 1, 0x4L, 7) {
    @JvmField
    val appbarLayout = bindings[1] as AppBarLayout
    @JvmField
    val toolbar = bindings[2] as MaterialToolbar
    @JvmField
    val container = bindings[3] as LinearLayout
    @JvmField
    val shopRecyclerView = bindings[4] as RecyclerView
    @JvmField
    val scrollBar = bindings[5] as ShopScrollBar
    private val loading = bindings[6] as View

    // Bits: 0x1 viewModel.productState's value, 0x2 viewModel, 0x4 full rebind.
    var viewModel: ShopViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x2L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ShopViewModel?
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0 || fieldId != BR._all) return false
        markDirty(0x1L)
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val viewModel = viewModel
        // Toolbar setup reruns on a view model change or a full rebind (0x6), not on state
        // emissions.
        if ((dirtyFlags and 0x6L) != 0L) {
            // showBack() returning true also proves that viewModel is not null, so the listener
            // below calls it directly.
            if (viewModel?.showBack() == true) {
                toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
                toolbar.setNavigationContentDescription(R.string.shop_back)
                toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }
            } else {
                // Otherwise the arrow is removed. With no view model, showBack is never called and
                // the arrow is removed as well.
                toolbar.navigationIcon = null
            }
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModel?.productState)
            // Only the Loading state shows the indicator, and any other state, or no view model,
            // hides it.
            loading.visibility(viewModel?.productState?.value is ShopViewModel.ProductState.Loading)
        }
    }
}
