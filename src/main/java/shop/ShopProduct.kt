package shop

import android.content.res.Resources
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

/** The price with its billing period: per month or year for a subscription, once for a one-time product. */
fun ShopProduct.Item.priceText(resources: Resources): String = resources.getString(
    // The billing period is an ISO 8601 period: P1M a month, P1Y a year; none for a one-time product.
    when (billingPeriod) {
        "P1M" -> R.string.shop_price_per_month
        "P1Y" -> R.string.shop_price_per_year
        else -> R.string.shop_price_once
    },
    price
)
