package api

import com.belriria.student.model.user.SubscriptionState
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import verification.VerifyProductRequest

/** The products the shop sells, and verification of store purchases, on the main API. */
interface ProductApi {

    @GET("products")
    suspend fun getProducts(): List<ProductDto>

    @GET("products/{id}")
    suspend fun getProduct(@Path("id") productId: String): ProductDto

    /** Verifies a store purchase for the user; answers the user's subscription state after it. */
    @POST("purchase-verifications")
    suspend fun verifyPurchase(@Body request: VerifyProductRequest): SubscriptionState
}
