package sales

import base.BaseAction
import base.BaseView
import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.billing.sales.SalesMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import shop.ShopProduct

/** What SalesFragment asks of its view model. */
interface SalesViewModel : BaseView {
    /** The offer shown. */
    val state: StateFlow<SalesState>

    /** The offer's header image; null while there is none. */
    val headerImageUrl: Flow<String?>

    /** Changes of the user's subscription, while collected: the offer closes on each. */
    val events: Flow<Unit>

    val baseEvents: Flow<BaseAction>

    /** The offer to show: loaded already, or fetched for a position. */
    fun setPosition(position: SalesMode)

    fun onBackPressed()

    fun restorePurchases()

    /** Purchases were restored, as the info sheet reports: the user needs the offer no more. */
    fun onPurchaseRestored()

    /** A product of the offer was clicked: it is bought. */
    fun onProductClicked(item: ShopProduct.Item)

    sealed class SalesState {
        data object Loading : SalesState()

        /** The offer with its products the store sells, priced by the store. */
        data class Content(val salesInfo: SalesInfo, val items: List<ShopProduct.Item>) : SalesState()

        /** There is no offer for the position, or loading it failed. */
        data object NoOffer : SalesState()
    }
}
