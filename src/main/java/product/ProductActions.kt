/*
 * Holds retry actions for product verification; the retry ignores the error it is given.
 */
package product

import purchase.ProductReceipt

object ProductActions {
    /** Retrying a failed verification verifies [receipt] again. */
    class VerifyProductAction(
        private val verifier: ProductVerifier,
        private val receipt: ProductReceipt
    ) : suspend (Throwable) -> Unit {
        override suspend fun invoke(error: Throwable) = verifier.verifyProduct(receipt)
    }
}
