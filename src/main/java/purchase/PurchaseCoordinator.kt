package purchase

import androidx.lifecycle.viewModelScope
import app.billing.BillingViewModel
import channel.actionChannel
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import shop.PurchaseViewModel
import shop.ShopProduct
import user.UserRepository

/** The price communication sheet: what the highlighted product costs in the store. */
class PurchaseCoordinator(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    productRepository: BillingViewModel,
) : PurchaseViewModel(crashlytics, userRepository, productRepository), PriceCommunicationViewModel {

    private val highlighted = MutableStateFlow<ShopProduct.Item?>(null)
    override val product: StateFlow<ShopProduct.Item?> = highlighted.asStateFlow()
    private val dismissals = actionChannel<Unit>(this)

    /** [source] names the screen that opened the sheet; the price is the same for every one. */
    override fun initialize(source: String) {
        viewModelScope.launch {
            processErrors(flow { emit(storeItems(productRepository.getProducts().filter { it.isHighlighted })) })
                .collect { highlighted.value = it.firstOrNull() }
        }
    }

    override fun onOkClicked() {
        dismissals.send(Unit)
    }

    override fun dismissEvents(): Flow<Unit> = dismissals
}
