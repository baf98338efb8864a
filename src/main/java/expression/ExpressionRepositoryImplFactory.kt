/*
 * Dagger factory that builds a new ExpressionRepositoryImpl on each get(), using the ExpressionApi
 * its provider supplies at that moment.
 */
package expression

import api.ExpressionApi
import dagger.internal.Factory
import javax.inject.Provider

class ExpressionRepositoryImplFactory(
    private val expressionApiProvider: Provider<ExpressionApi>
) : Factory<ExpressionRepositoryImpl> {
    override fun get(): ExpressionRepositoryImpl = ExpressionRepositoryImpl(expressionApiProvider.get())
}
