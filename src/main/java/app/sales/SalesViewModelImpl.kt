/*
 * Shows a sales offer. setPosition takes the SalesInfo from a preloaded offer or fetches it by
 * position, then publishes NoOffer or Content through state, where Content pairs the offer with
 * store items from the PurchaseViewModel base. Product taps buy through the base. Restoring a
 * purchase, pressing back, or a subscription change seen while events is collected all navigate
 * back.
 */
package app.sales

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import app.billing.BillingViewModel
import base.BaseAction
import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.billing.sales.SalesMode
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import notification.NotificationRepository
import sales.SalesViewModel
import sales.SalesViewModel.SalesState
import shop.PurchaseViewModel
import shop.ShopProduct
import subscription.SubscriptionRepository
import user.UserRepository

/** A sales offer: its products with the store's prices, bought like the shop's. */
class SalesViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    productRepository: BillingViewModel,
    private val subscriptionRepository: SubscriptionRepository,
    notificationRepository: NotificationRepository,
    applicationScope: CoroutineScope,
    termsUrl: String,
    privacyUrl: String,
    analytics: Analytics,
) : PurchaseViewModel(crashlytics, userRepository, productRepository), SalesViewModel {

    /**
     * The state stays Loading until the first setPosition emits.
     */
    private val salesState = MutableStateFlow<SalesState>(SalesState.Loading)
    override val state: StateFlow<SalesState> = salesState.asStateFlow()

    /**
     * The URL is null in every state except Content.
     */
    override val headerImageUrl: Flow<String?> = state.map { (it as? SalesState.Content)?.salesInfo?.headerImageUrl }

    /**
     * close runs only while someone collects events, once per subscription change.
     */
    override val events: Flow<Unit> = subscriptionRepository.subscriptionChanges().onEach { close() }

    override val baseEvents: Flow<BaseAction> = baseActions

    override fun setPosition(position: SalesMode) {
        viewModelScope.launch {
            // The offer is loaded inside a flow so that processErrors can catch failures and apply
            // the error and retry rules below.
            processErrors(flow {
                val salesInfo = when (position) {
                    is SalesMode.Preloaded -> position.salesInfo
                    is SalesMode.FetchByPosition -> subscriptionRepository.getSalesInfo(position.position)
                }
                // A null SalesInfo, from either source, shows NoOffer rather than an empty
                // Content.
                emit(if (salesInfo == null) SalesState.NoOffer else content(salesInfo))
                showStoreError()
            }) {
                // On an error the screen moves to NoOffer instead of staying on Loading.
                onError { collector, _ ->
                    collector.emit(SalesState.NoOffer)
                    true
                }
                // Retry calls setPosition again with the same position, which launches a new
                // coroutine and starts the load over.
                retry("fetchSalesInfo") { setPosition(position) }
            }.collect { salesState.value = it }
        }
    }

    /**
     * The products are matched to store items, which suspends until the store items are ready.
     */
    private suspend fun content(salesInfo: SalesInfo) = SalesState.Content(salesInfo, storeItems(salesInfo.products))

    override fun onProductClicked(item: ShopProduct.Item) = buy(item.product)

    override fun onPurchaseRestored() = close()

    override fun onBackPressed() = close()

    private fun close() {
        // Back, restore and a subscription change all go through this single NavigateBack.
        baseActions.send(BaseAction.NavigateBack)
    }
}
