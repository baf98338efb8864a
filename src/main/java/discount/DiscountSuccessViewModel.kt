package discount

import base.BaseView
import com.belriria.student.feature.billing.parent.ShopActivityMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

/** The view model of the discount-success screen: the discount a redeemed promotion code gives. */
interface DiscountSuccessViewModel : BaseView {
    val subscriptionState: StateFlow<State>

    /** Where the shop was opened from. */
    fun setActivityMode(mode: ShopActivityMode)

    sealed class State {
        data object Loading : State()

        data class Content(val discountSubscription: DiscountSubscription) : State()

        /** The user has no redeemed promotion code. */
        data object NoDiscount : State()
    }

    /** Pro by the promotion [code] until the end of [validUntil], in [zone]. */
    data class DiscountSubscription(val code: String, val validUntil: LocalDate, val zone: ZoneId) {
        private val left = MutableStateFlow(left())

        /** The time left, as [getTimeLeft] last counted it. */
        val timeLeft: StateFlow<Duration> = left.asStateFlow()

        /** Counts the time left down each second while collected, down to zero. */
        fun getTimeLeft(): Flow<Duration> = flow {
            do {
                left.value = left()
                emit(left.value)
                delay(1_000)
            } while (!left.value.isZero)
        }

        private fun left(): Duration =
            Duration.between(ZonedDateTime.now(zone), validUntil.plusDays(1).atStartOfDay(zone)).coerceAtLeast(Duration.ZERO)
    }
}
