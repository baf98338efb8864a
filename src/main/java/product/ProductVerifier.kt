package product

import purchase.ProductReceipt

/** Has the backend verify a purchase. */
interface ProductVerifier {
    fun verifyProduct(receipt: ProductReceipt)
}
