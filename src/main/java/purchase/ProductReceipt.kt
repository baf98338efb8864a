package purchase

/** A store purchase of [productId] as the backend verifies it. */
data class ProductReceipt(val productId: String, val purchaseToken: String)
