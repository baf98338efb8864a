/*
 * Creates the classroom API from the Retrofit instance the provider gives, and fails with a
 * provides-null error if creation returns null.
 */
package app.di

import api.ClassroomApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class ClassroomApiFactory(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<ClassroomApi> {
    override fun get(): ClassroomApi =
        Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(ClassroomApi::class.java))
}
