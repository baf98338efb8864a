/*
 * Renders a SalesViewModel's state on the sales screen. The back arrow returns through the view
 * model. The state flow, registered at slot 0, decides which of the loading, offer or no-offer
 * views show. onFieldChange turns each state emission into bit 0x1, and applyBindings then redraws
 * the whole state block, rebuilding one item_shop_product row per offered item.
 */
package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import app.binding.visibility
import com.belriria.student.BR
import com.belriria.student.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import sales.SalesViewModel
import sales.SalesViewModel.SalesState

/**
 * Binding of fragment_sales. Slots: 0 the root, 1 the app bar, 2 its toolbar, 3 the scrolling content, 4 the column
 * inside it, 5 the header image with its shimmer, at the top of that column, then 6 the loading indicator, 7 the
 * offer's title, 8 its discount, 9 its products (item_shop_product rows) and 10 the note that there is no offer.
 */
class FragmentSalesBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 1, 0x4L, 11, sIncludes) {
    @JvmField
    val appbarLayout = bindings[1] as AppBarLayout
    @JvmField
    val toolbar = bindings[2] as MaterialToolbar
    @JvmField
    val scrollView = bindings[3] as NestedScrollView
    private val content = bindings[4] as LinearLayout
    @JvmField
    val placeholder = bindings[5] as ImageWithShimmerBinding
    private val loading = bindings[6] as View
    private val title = bindings[7] as TextView
    private val discount = bindings[8] as TextView
    private val products = bindings[9] as LinearLayout
    private val noOffer = bindings[10] as View

    // Bits: 0x1 viewModel.state's value, 0x2 viewModel, 0x4 full rebind.
    var viewModel: SalesViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x2L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as SalesViewModel?
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only the state flow at slot 0 with BR._all is accepted.
        if (localFieldId != 0 || fieldId != BR._all) return false
        markDirty(0x1L)
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val viewModel = viewModel
        // Navigation setup needs only the view model or full rebind bits (0x6), so state emissions
        // skip it.
        if ((dirtyFlags and 0x6L) != 0L) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationContentDescription(R.string.shop_back)
            toolbar.setNavigationOnClickListener { viewModel?.onBackPressed() }
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModel?.state)
            val state = viewModel?.state?.value
            // Any state other than Content gives a null offer, which hides the title and discount
            // and leaves them blank.
            val offer = state as? SalesState.Content
            // Each indicator matches one state, and with no view model the state is null and all
            // of them are hidden.
            loading.visibility(state is SalesState.Loading)
            noOffer.visibility(state is SalesState.NoOffer)
            title.visibility(offer != null)
            discount.visibility(offer != null)
            title.text = offer?.salesInfo?.title
            discount.text = offer?.let { discount.resources.getString(R.string.sales_discount, it.salesInfo.discountPercentage) }
            // Old rows are dropped first, so repeated state emissions never stack duplicate
            // products.
            products.removeAllViews()
            // Each row is inflated attached to the products column and gets its item and a click
            // that passes that item back. Only then is it bound with executeBindingsOn.
            offer?.items?.forEach { item ->
                val row: ItemShopProductBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(products.context), R.layout.item_shop_product, products, true)
                row.item = item
                // The listener captures the view model as it was read at the start of this pass.
                row.root.setOnClickListener { viewModel?.onProductClicked(item) }
                executeBindingsOn(row)
            }
        }
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(11).apply {
            // Column slot 4 holds the shimmer image include, which is bound as slot 5.
            setIncludes(4, arrayOf("image_with_shimmer"), intArrayOf(5), intArrayOf(R.layout.image_with_shimmer))
        }
    }
}
