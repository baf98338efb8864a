package shop

import base.BaseAction
import base.BaseView
import com.android.billingclient.api.Purchase
import com.belriria.student.model.billing.sales.SalesPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** What ShopFragment asks of its view model. */
interface ShopViewModel : BaseView {
    /** Loading, or the rows of the list once loaded; loads again on every start. */
    val productState: StateFlow<ProductState>

    /** The rows of the list. */
    val shopProducts: Flow<List<ShopProduct>>

    /** Verifies the paid purchases the store holds unverified, while collected; emits those verified. */
    val purchases: Flow<List<Purchase>>

    val baseEvents: Flow<BaseAction>

    fun setArgs(showBack: Boolean, position: SalesPosition)

    /** Whether the toolbar shows a back button. */
    fun showBack(): Boolean

    /** The family-product info sheet was closed: the family product it showed is bought. */
    fun onFamilyProductInfoResult()

    fun onBackPressed()

    /** Called on every start of the screen. */
    fun onStart()

    fun restorePurchases()

    /** A row was clicked: a product is bought, a family product is explained first. */
    fun onItemClick(item: ShopProduct)

    /** The list's loading state. */
    sealed class ProductState {
        data object Loading : ProductState()

        data class Content(val items: List<ShopProduct>) : ProductState()

        /** Loading failed; the error went to [baseEvents] with its retry. */
        data object Error : ProductState()
    }
}
