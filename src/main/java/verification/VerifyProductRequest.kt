package verification

/** A store purchase for the backend to verify: the product bought and the store's purchase token. */
data class VerifyProductRequest(
    val productId: String,
    val purchaseToken: String,
)
