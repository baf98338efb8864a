package api

import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.billing.sales.SalesPosition
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Sales offers and promotion codes on the main API. */
interface SubscriptionApi {

    /** The offer for [position] (any position when null); 204 when there is none for the user. */
    @GET("sales-offers/current")
    suspend fun getCurrentSalesOffer(@Query("position") position: SalesPosition?): Response<SalesInfoDto>

    @POST("promotion-codes/{code}/redemptions")
    suspend fun redeemPromotionCode(@Path("code") code: String): PromotionCodeResult
}
