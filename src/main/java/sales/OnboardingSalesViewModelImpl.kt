/*
 * Loads one trial offer when the view model is created, keeps it in a state flow that the buy
 * button reads, and sends both skip and a restored purchase to the dashboard. Buying and restoring
 * use the inherited buy and restorePurchases, and load failures pass through processErrors.
 */
package sales

import analytics.Analytics
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.billing.BillingViewModel
import app.settings.flows.AppSettingsRepository
import base.BaseAction
import com.belriria.student.feature.dashboard.DashboardActivity
import dashboard.DashboardActivityArgs
import com.belriria.student.model.user.ab_test.OnboardingTrialSalesScreenAbTest
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import shop.PurchaseViewModel
import shop.ShopProduct
import user.UserRepository

/**
 * The onboarding's trial offer: the product of the trial sales screen (the highlighted one of the store's products)
 * with its store price, bought like the shop's; skipping it, or a restored purchase, leads on to the dashboard.
 */
class OnboardingSalesViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    productRepository: BillingViewModel,
    private val analytics: Analytics,
    private val appSettingsRepository: AppSettingsRepository,
) : PurchaseViewModel(crashlytics, userRepository, productRepository), OnboardingSalesViewModel {

    /**
     * Stays null until the load in init emits, and stays null when no product is found.
     */
    private val _offer = MutableStateFlow<ShopProduct.Item?>(null)
    override val offer: StateFlow<ShopProduct.Item?> = _offer.asStateFlow()

    init {
        viewModelScope.launch {
            processErrors(flow {
                val products = productRepository.getProducts()
                // Takes the first highlighted product, else the first product; an empty product
                // list gives the screen a null product.
                val screen = OnboardingTrialSalesScreenAbTest(products.firstOrNull { it.isHighlighted } ?: products.firstOrNull())
                // Only the chosen product is priced through storeItems; if that gives no item,
                // null is emitted.
                emit(screen.product?.let { storeItems(listOf(it)).firstOrNull() })
                showStoreError()
            }).collect { _offer.value = it }
        }
    }

    override fun onBuyClicked() {
        // A tap before the offer has loaded, or when there is none, does nothing.
        _offer.value?.let { buy(it.product) }
    }

    override fun onSkipClicked() = toDashboard()

    override fun onMenuItemClicked() = restorePurchases()

    override fun onPurchaseRestored() = toDashboard()

    private fun toDashboard() {
        // Starts the dashboard with default arguments and then finishes the current activity, so
        // the onboarding screen does not stay behind it.
        baseActions.send(BaseAction.WithActivity { activity ->
            activity.startActivity(Intent(activity, DashboardActivity::class.java).putExtras(DashboardActivityArgs().toBundle()))
            activity.finish()
        })
    }
}
