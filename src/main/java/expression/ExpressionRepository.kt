/*
 * Reads the learner's expressions as pages, single items, statistics and categories, and sets or
 * clears the favourite mark on one expression by id.
 */
package expression

import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.learning.expression.Expression
import kotlinx.coroutines.flow.Flow

interface ExpressionRepository {
    /** Page [page] (0-based) of the learner's expressions that [type] lists. */
    fun load(type: ExpressionListType, page: Int): Flow<ExpressionPage>

    fun getExpression(id: Long): Flow<Expression>

    suspend fun setFavourite(id: Long, isFavourite: Boolean)

    fun getStatistics(): Flow<ExpressionStatistics>

    fun getCategories(): Flow<List<ExpressionCategory>>
}
