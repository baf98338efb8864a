package subscription

import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.billing.sales.SalesPosition
import kotlinx.coroutines.flow.Flow

interface SubscriptionRepository {

    /** The sales offer for [position] (any position when null), or null when there is none. */
    suspend fun getSalesInfo(position: SalesPosition? = null): SalesInfo?

    fun redeemPromotionCode(promotionCode: String): Flow<PromotionCodeResult>

    /** Emits each time the user's subscription changed through this repository. */
    fun subscriptionChanges(): Flow<Unit>
}
