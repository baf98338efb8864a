package sales

import base.BaseAction
import base.BaseView
import channel.ActionChannel
import kotlinx.coroutines.flow.StateFlow
import shop.ShopProduct

/** What the onboarding's trial offer needs of its view model. */
interface OnboardingSalesViewModel : BaseView {
    val baseActions: ActionChannel<BaseAction>

    /** The product on offer with its store price; null until loaded, and where the store sells none. */
    val offer: StateFlow<ShopProduct.Item?>

    fun onBuyClicked()

    /** The learner goes on without the offer. */
    fun onSkipClicked()

    /** The toolbar's restore item. */
    fun onMenuItemClicked()

    fun onPurchaseRestored()
}
