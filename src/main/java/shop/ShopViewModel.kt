package shop

import base.BaseView
import com.belriria.student.model.billing.sales.SalesPosition

/** What ShopFragment asks of its view model. */
interface ShopViewModel : BaseView {
    fun setArgs(showBack: Boolean, position: SalesPosition)

    /** The family-product info sheet was closed. */
    fun onFamilyProductInfoResult()

    fun onBackPressed()

    /** Called on every start of the screen. */
    fun onStart()

    fun restorePurchases()
}
