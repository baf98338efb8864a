package purchase

/** The outcome of a store purchase flow. */
sealed class PurchaseState {

    data class Purchased(val purchaseInfo: PurchaseInfo) : PurchaseState()

    /** No purchase: cancelled, failed, or nothing bought. */
    data object Idle : PurchaseState()
}
