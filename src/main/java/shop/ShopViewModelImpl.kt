package shop

import analytics.Analytics
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.billing.BillingViewModel
import app.settings.flows.AppSettingsRepository
import base.BaseAction
import base.BaseViewModel
import billinginfo.InfoFragmentArgs
import com.android.billingclient.api.Purchase
import com.belriria.student.R
import com.belriria.student.feature.billing.info.InfoType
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
import kotlinx.coroutines.launch
import purchase.PurchaseState
import shop.ShopViewModel.ProductState
import user.UserRepository

/**
 * The shop: the products the backend sells with the store's prices. A bought product is verified with the
 * backend, which makes the user pro, and the pro welcome follows; a store that fails shows the store error.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ShopViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val productRepository: BillingViewModel,
    analytics: Analytics,
    termsUrl: String,
    privacyUrl: String,
    appSettingsRepository: AppSettingsRepository,
) : BaseViewModel(crashlytics, userRepository), ShopViewModel {

    private var showBack = false
    private var position = SalesPosition.SHOP

    /** The family product whose info sheet is open, bought when it closes. */
    private var familyProduct: Product? = null

    private val starts = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val productState: StateFlow<ProductState> = starts
        .flatMapLatest { loadProducts() }
        .stateIn(viewModelScope, sharingStarted, ProductState.Loading)

    override val shopProducts: Flow<List<ShopProduct>> =
        productState.map { (it as? ProductState.Content)?.items.orEmpty() }

    override val purchases: Flow<List<Purchase>> = processErrors(flow {
        val verified = productRepository.verifyPendingPurchases()
        if (verified.isNotEmpty()) userRepository.fetchUser().first()
        emit(verified)
    })

    override val baseEvents: Flow<BaseAction> = baseActions

    override fun setArgs(showBack: Boolean, position: SalesPosition) {
        this.showBack = showBack
        this.position = position
    }

    override fun showBack(): Boolean = showBack

    override fun onStart() {
        starts.tryEmit(Unit)
    }

    /** The backend's products the store sells, each with its store price, below the header. */
    private fun loadProducts(): Flow<ProductState> = flow {
        emit(ProductState.Loading)
        val products = productRepository.getProducts()
        val details = productRepository.getProductDetails(products).associateBy { it.productId }
        val items = products.mapNotNull { product ->
            val offer = details[product.id] ?: return@mapNotNull null
            val phase = offer.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
            ShopProduct.Item(
                product,
                phase?.formattedPrice ?: offer.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty(),
                phase?.billingPeriod,
            )
        }
        emit(ProductState.Content(listOf<ShopProduct>(ShopProduct.Header) + items))
        showStoreError()
    }.processErrors {
        onError { collector, _ ->
            collector.emit(ProductState.Error)
            true
        }
        retry("getProducts") { onStart() }
    }

    override fun onItemClick(item: ShopProduct) {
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
        familyProduct = null
        buy(product)
    }

    /** The store's purchase flow needs the screen's activity. */
    private fun buy(product: Product) {
        baseActions.send(BaseAction.WithActivity { activity -> viewModelScope.launch { purchase(activity, product) } })
    }

    private suspend fun purchase(activity: FragmentActivity, product: Product) {
        processErrors(flow {
            when (val state = productRepository.buyProduct(activity, product.id)) {
                is PurchaseState.Purchased -> {
                    productRepository.verifyPurchase(state.purchaseInfo.purchase)
                    userRepository.fetchUser().first()
                    emit(BaseAction.Navigate(R.id.proWelcomeFragment))
                }
                // The user left the store's purchase screen without paying.
                PurchaseState.Idle -> Unit
                null -> showStoreError()
            }
        }).collect { baseActions.send(it) }
    }

    override fun restorePurchases() {
        viewModelScope.launch {
            processErrors(flow { emit(productRepository.restorePurchases()) }) {
                retry("restorePurchases") { restorePurchases() }
            }.collect { state ->
                if (state != null) userRepository.fetchUser().first()
                val type = if (state != null) InfoType.RestorePurchaseSuccess else InfoType.NothingToRestore
                baseActions.send(BaseAction.Navigate(R.id.infoFragment, InfoFragmentArgs(type).toBundle()))
            }
        }
    }

    /** The store error sheet, when the last store call failed. */
    private fun showStoreError() {
        if (productRepository.billingErrorCode.value != null) baseActions.send(BaseAction.Navigate(R.id.storeErrorFragment))
    }

    override fun onBackPressed() {
        baseActions.send(BaseAction.NavigateBack)
    }
}
