/*
 * Wraps the subscription API: it reads the current sales offer and redeems promotion codes, and
 * each redemption that returns is announced on subscriptionChanges.
 */
package subscription

import api.SubscriptionApi
import api.toModel
import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.billing.sales.SalesPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow

class SubscriptionRepositoryImpl(
    private val subscriptionApi: SubscriptionApi,
) : SubscriptionRepository {

    /**
     * There is no replay, so a signal sent while nothing collects is lost; the one-slot buffer
     * lets tryEmit succeed without suspending.
     */
    private val subscriptionChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * An empty response body yields null, not an error.
     */
    override suspend fun getSalesInfo(position: SalesPosition?): SalesInfo? =
        subscriptionApi.getCurrentSalesOffer(position).body()?.toModel()

    /**
     * The flow is cold: nothing is redeemed until it is collected, and each collection redeems
     * again.
     */
    override fun redeemPromotionCode(promotionCode: String): Flow<PromotionCodeResult> = flow {
        val result = subscriptionApi.redeemPromotionCode(promotionCode)
        // This runs once the API call has returned, whatever result it holds; a call that throws
        // skips it.
        subscriptionChanges.tryEmit(Unit)
        emit(result)
    }

    override fun subscriptionChanges(): Flow<Unit> = subscriptionChanges.asSharedFlow()
}
