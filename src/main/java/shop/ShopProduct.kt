package shop

import com.belriria.student.R
import com.belriria.student.model.billing.Product

/** A row of the shop's list. [viewType] is the row's layout. */
sealed class ShopProduct(val viewType: Int) {

    /** What pro gives, above the products. */
    data object Header : ShopProduct(R.layout.item_shop_header_layout)

    /** A product with the store's [price] (per [billingPeriod] for a subscription, an ISO 8601 period). */
    data class Item(
        val product: Product,
        val price: String,
        val billingPeriod: String?,
    ) : ShopProduct(R.layout.item_shop_product)
}
