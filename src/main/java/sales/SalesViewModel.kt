package sales

import base.BaseView
import com.belriria.student.model.billing.sales.SalesPosition

/** What SalesFragment asks of its view model. */
interface SalesViewModel : BaseView {
    /** Where in the app the offer is shown. */
    fun setPosition(position: SalesPosition)

    fun onBackPressed()

    fun restorePurchases()

    /** Purchases were restored, as the info sheet reports. */
    fun onPurchaseRestored()
}
