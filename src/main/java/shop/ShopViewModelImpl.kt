/*
 * Drives the shop screen. Each onStart emits into a replaying start signal, which restarts the
 * product load and publishes Loading, then the rows or Error, as productState. Clicking a product
 * buys it through the inherited purchase flow. A family product first opens its info sheet and is
 * bought only when onFamilyProductInfoResult reports that the sheet closed. purchases verifies the
 * store's pending purchases and refreshes the user when any were verified.
 */
package shop

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import app.billing.BillingViewModel
import app.settings.flows.AppSettingsRepository
import base.BaseAction
import com.android.billingclient.api.Purchase
import com.belriria.student.R
import com.belriria.student.model.billing.Product
import com.belriria.student.model.billing.sales.SalesPosition
import crashlytics.CrashlyticsLogger
import familyproduct.FamilyProductInfoFragmentArgs
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import shop.ShopViewModel.ProductState
import user.UserRepository

/** The shop: the products the backend sells with the store's prices, loading again on every start. */
@OptIn(ExperimentalCoroutinesApi::class)
class ShopViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    productRepository: BillingViewModel,
    analytics: Analytics,
    termsUrl: String,
    privacyUrl: String,
    appSettingsRepository: AppSettingsRepository,
) : PurchaseViewModel(crashlytics, userRepository, productRepository), ShopViewModel {

    private var showBack = false
    private var position = SalesPosition.SHOP

    /** The family product whose info sheet is open, bought when it closes. */
    private var familyProduct: Product? = null

    /**
     * replay = 1 keeps the last start for a later subscriber of productState. DROP_OLDEST makes
     * tryEmit always succeed, so a start is never refused even while a load runs.
     */
    private val starts = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * flatMapLatest cancels a load still running when a new start arrives, so only the newest load
     * sets the state. Loading is the value before the first start.
     */
    override val productState: StateFlow<ProductState> = starts
        .flatMapLatest { loadProducts() }
        .stateIn(viewModelScope, sharingStarted, ProductState.Loading)

    /**
     * Both Loading and Error map to an empty list.
     */
    override val shopProducts: Flow<List<ShopProduct>> =
        productState.map { (it as? ProductState.Content)?.items.orEmpty() }

    override val purchases: Flow<List<Purchase>> = processErrors(flow {
        val verified = productRepository.verifyPendingPurchases()
        // The user is fetched again only when something was verified, since verification can
        // change the user's pro status.
        if (verified.isNotEmpty()) userRepository.fetchUser().first()
        emit(verified)
    })

    override val baseEvents: Flow<BaseAction> = baseActions

    /**
     * These are plain fields, so showBack() returns whatever the last setArgs call stored, or
     * false before any call.
     */
    override fun setArgs(showBack: Boolean, position: SalesPosition) {
        this.showBack = showBack
        this.position = position
    }

    override fun showBack(): Boolean = showBack

    override fun onStart() {
        // Each call restarts the load, as the retry below does.
        starts.tryEmit(Unit)
    }

    /** The backend's products the store sells, below the header. */
    private fun loadProducts(): Flow<ProductState> = flow {
        emit(ProductState.Loading)
        val items = storeItems(productRepository.getProducts())
        emit(ProductState.Content(listOf<ShopProduct>(ShopProduct.Header) + items))
        // This runs after the content is emitted, so the list still shows when the store reported
        // an error. It opens the error sheet only if billingErrorCode is set.
        showStoreError()
    }.processErrors {
        // On a failure, Error becomes the state. The retry offered with the error calls onStart,
        // which begins a fresh load.
        onError { collector, _ ->
            collector.emit(ProductState.Error)
            true
        }
        retry("getProducts") { onStart() }
    }

    override fun onItemClick(item: ShopProduct) {
        // Only Item rows act; a click on the Header is ignored.
        if (item !is ShopProduct.Item) return
        if (item.product.isFamily) {
            familyProduct = item.product
            baseActions.send(
                BaseAction.Navigate(R.id.familyProductInfoFragment, FamilyProductInfoFragmentArgs(item.product.id).toBundle())
            )
        } else {
            buy(item.product)
        }
    }

    override fun onFamilyProductInfoResult() {
        val product = familyProduct ?: return
        // The product is cleared before buying, so a second result for the same sheet buys
        // nothing.
        familyProduct = null
        buy(product)
    }

    override fun onBackPressed() {
        baseActions.send(BaseAction.NavigateBack)
    }
}
