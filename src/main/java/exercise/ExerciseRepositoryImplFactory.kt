/*
 * Dagger factory that builds a new ExerciseRepositoryImpl on each get(), using the ExerciseApi its
 * provider supplies at that moment.
 */
package exercise

import api.ExerciseApi
import dagger.internal.Factory
import javax.inject.Provider

class ExerciseRepositoryImplFactory(
    private val exerciseApiProvider: Provider<ExerciseApi>
) : Factory<ExerciseRepositoryImpl> {
    override fun get(): ExerciseRepositoryImpl = ExerciseRepositoryImpl(exerciseApiProvider.get())
}
