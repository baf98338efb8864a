package purchase

import base.BaseView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import shop.ShopProduct

/** What PriceCommunicationFragment asks of its view model. */
interface PriceCommunicationViewModel : BaseView {
    /** The product the sheet tells the price of, once loaded: the highlighted one. */
    val product: StateFlow<ShopProduct.Item?>

    /** Sets the view model up for the screen that opened the sheet. */
    fun initialize(source: String)

    fun onOkClicked()

    /** Emits each time the sheet should close. */
    fun dismissEvents(): Flow<Unit>
}
