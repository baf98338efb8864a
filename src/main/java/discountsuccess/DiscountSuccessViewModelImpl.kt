/*
 * Starts in Loading, fetches the user once on creation, and sets the state to Content or
 * NoDiscount depending on whether the user has a promotion code. Content wraps the code, its end
 * date and the device's time zone, so the countdown runs in local time.
 */
package discountsuccess

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.belriria.student.feature.billing.parent.ShopActivityMode
import crashlytics.CrashlyticsLogger
import discount.DiscountSuccessViewModel
import discount.DiscountSuccessViewModel.DiscountSubscription
import discount.DiscountSuccessViewModel.State
import eventbus.EventBus
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import user.UserRepository

/** The discount success: the user's redeemed promotion code as the backend has it, and how long it lasts. */
class DiscountSuccessViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    eventBus: EventBus,
) : BaseViewModel(crashlytics, userRepository), DiscountSuccessViewModel {

    /**
     * DASHBOARD until setActivityMode replaces it.
     */
    private var mode = ShopActivityMode.DASHBOARD
    private val state = MutableStateFlow<State>(State.Loading)
    override val subscriptionState: StateFlow<State> = state.asStateFlow()

    init {
        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared.
        viewModelScope.launch {
            // processErrors comes from BaseViewModel; each user it lets through replaces the
            // state, so a later emission can turn Content into NoDiscount or back.
            processErrors(userRepository.fetchUser()).collect { user ->
                state.value = user.promotionCode?.let {
                    // LocalDate.parse expects the ISO yyyy-MM-dd form and throws on any other.
                    State.Content(DiscountSubscription(it.code, LocalDate.parse(it.validUntil), ZoneId.systemDefault()))
                } ?: State.NoDiscount
            }
        }
    }

    override fun setActivityMode(mode: ShopActivityMode) {
        this.mode = mode
    }
}
