package purchase

import com.android.billingclient.api.Purchase
import com.belriria.student.model.billing.sales.SalesPosition

/**
 * A store purchase with the price it was made at ([priceAmountMicros] in millionths of
 * [currencyCode]). [position] is where in the app it was made; the store client does not know it
 * and leaves it null.
 */
data class PurchaseInfo(
    val purchase: Purchase,
    val currencyCode: String,
    val priceAmountMicros: Long,
    val position: SalesPosition?,
)
