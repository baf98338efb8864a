/*
 * Supplies Dagger with the ExpressionApi, built by the Retrofit instance that retrofitProvider
 * yields.
 */
package app.di

import api.ExpressionApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class ExpressionApiProvider(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<ExpressionApi> {
    /**
     * Each call builds the API from the current Retrofit; a null result throws.
     */
    override fun get(): ExpressionApi =
        Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(ExpressionApi::class.java))
}
