package choice.dialog.binding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.BR
import com.belriria.student.feature.billing.shop.ShopScrollBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import shop.ShopViewModel

/**
 * Binding of fragment_shop. Slots: 0 the root, 1 the app bar with its toolbar (2), 3 the container (it animates
 * layout changes) of the products (4) and the scroll bar below them (5).
 */
class FragmentShopBinding(component: DataBindingComponent?, view: View) : VariableBinding(component, view, 0, 0x2L, 6) {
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

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ShopViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ShopViewModel?
            else -> return false
        }
        return true
    }
}
