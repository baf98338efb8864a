/*
 * Exposes the local user, clientId 100, as a StateFlow and turns the screen's button taps into
 * activity actions sent over baseActions.
 */
package app.prodetails

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.billing.startShopActivity
import base.BaseAction
import base.BaseViewModel
import com.belriria.student.model.user.User
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import prodetails.ProDetailsViewModel
import user.UserRepository

/**
 * The learner's pro membership: a learner who is not pro goes to the shop, a pro learner manages
 * the subscription on the store's subscriptions page.
 */
class ProDetailsViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), ProDetailsViewModel {

    override val user: StateFlow<User?> = userRepository.observeUser(100L).stateIn(viewModelScope, sharingStarted, null)

    /**
     * Starts true and stays true until a user arrives, and turns true again if the row disappears.
     */
    override val state: StateFlow<Boolean> = user.map { it == null }.stateIn(viewModelScope, sharingStarted, true)

    override fun onBecomeProButtonClicked() {
        baseActions.send(BaseAction.WithActivity { it.startShopActivity() })
    }

    override fun onManagePurchaseButtonClicked() {
        // Empty when the user, its subscription state or its payment is missing, which leaves the
        // sku parameter blank.
        val productId = user.value?.subscriptionState?.payment?.productId.orEmpty()
        // The page is built inside the action because its package parameter needs the activity
        // that runs it.
        baseActions.send(BaseAction.WithActivity { activity ->
            val page = Uri.parse(SUBSCRIPTIONS_PAGE).buildUpon()
                .appendQueryParameter("sku", productId)
                .appendQueryParameter("package", activity.packageName)
                .build()
            // ACTION_VIEW lets the system open the page in whichever app handles it.
            activity.startActivity(Intent(Intent.ACTION_VIEW, page))
        })
    }

    override fun onBackClicked() {
        baseActions.send(BaseAction.NavigateBack)
    }

    private companion object {
        const val SUBSCRIPTIONS_PAGE = "https://play.google.com/store/account/subscriptions"
    }
}
