/*
 * Each read is a cold flow that calls ExpressionApi once per collection and maps the reply to the
 * model. setFavourite calls the API directly and turns an unsuccessful response into an exception.
 */
package expression

import api.ExpressionApi
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.learning.expression.Expression
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ExpressionRepositoryImpl(private val expressionApi: ExpressionApi) : ExpressionRepository {

    override fun load(type: ExpressionListType, page: Int): Flow<ExpressionPage> = flow {
        // The when has no else branch, so a new ExpressionListType stops compilation here until it
        // gets its backend name.
        val listType = when (type) {
            ExpressionListType.Active -> "active"
            ExpressionListType.Passive -> "passive"
            ExpressionListType.Favourite -> "favourite"
            is ExpressionListType.Category -> "category"
        }
        // Only a Category carries an id; every other list type sends null.
        val categoryId = (type as? ExpressionListType.Category)?.id
        // Pages are requested PAGE_SIZE at a time, so page 2, counted from 0, covers expressions
        // 40 to 59.
        emit(expressionApi.getExpressions(listType, categoryId, page, PAGE_SIZE).toModel())
    }

    override fun getExpression(id: Long): Flow<Expression> = flow {
        val expression = expressionApi.getExpression(id)
        // A null isFavourite from the backend counts as not favourite.
        emit(expression.toExpression(expression.isFavourite == true))
    }

    override suspend fun setFavourite(id: Long, isFavourite: Boolean) {
        val response = expressionApi.setFavourite(id, FavouriteDto(isFavourite))
        // HttpException carries the response, so a caller can read its status code.
        if (!response.isSuccessful) throw HttpException(response)
    }

    override fun getStatistics(): Flow<ExpressionStatistics> = flow { emit(expressionApi.getStatistics()) }

    override fun getCategories(): Flow<List<ExpressionCategory>> = flow { emit(expressionApi.getCategories()) }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
