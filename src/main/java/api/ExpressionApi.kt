package api

import expression.ExpressionCategory
import expression.ExpressionDto
import expression.ExpressionPageDto
import expression.ExpressionStatistics
import expression.FavouriteDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ExpressionApi {
    /**
     * A page of the learner's expressions; [listType] is active, passive, favourite or category
     * (then with [categoryId]).
     */
    @GET("expressions")
    suspend fun getExpressions(
        @Query("listType") listType: String,
        @Query("categoryId") categoryId: Long?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ExpressionPageDto

    @GET("expressions/{id}")
    suspend fun getExpression(@Path("id") id: Long): ExpressionDto

    @PUT("expressions/{id}/favourite")
    suspend fun setFavourite(@Path("id") id: Long, @Body body: FavouriteDto): Response<Unit>

    /** The learner's vocabulary and grammar statistics in the target language. */
    @GET("expression-statistics")
    suspend fun getStatistics(): ExpressionStatistics

    /** The expression categories of the target language. */
    @GET("expression-categories")
    suspend fun getCategories(): List<ExpressionCategory>
}
