package shop

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.billing.BillingViewModel
import base.BaseAction
import base.BaseViewModel
import billinginfo.InfoFragmentArgs
import com.belriria.student.R
import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.model.billing.Product
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import purchase.PurchaseState
import user.UserRepository

/**
 * Base of the view models that sell products: the store's prices, buying, and restoring purchases. A bought product is
 * verified with the backend, which makes the user pro, and the pro welcome follows; a store that fails shows the store
 * error.
 */
abstract class PurchaseViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    protected val productRepository: BillingViewModel,
) : BaseViewModel(crashlytics, userRepository) {

    /** [products] that the store sells, each with its store price. */
    protected suspend fun storeItems(products: List<Product>): List<ShopProduct.Item> {
        val details = productRepository.getProductDetails(products).associateBy { it.productId }
        return products.mapNotNull { product ->
            val offer = details[product.id] ?: return@mapNotNull null
            val phase = offer.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
            ShopProduct.Item(
                product,
                phase?.formattedPrice ?: offer.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty(),
                phase?.billingPeriod,
            )
        }
    }

    /** Buys [product]: the store's purchase flow needs the screen's activity. Its details must be fetched first. */
    protected fun buy(product: Product) {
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

    /** Verifies the store's purchase history with the backend; the info sheet tells whether anything was restored. */
    fun restorePurchases() {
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
    protected fun showStoreError() {
        if (productRepository.billingErrorCode.value != null) baseActions.send(BaseAction.Navigate(R.id.storeErrorFragment))
    }
}
