/*
 * Dagger factory: each get() builds a new ClassroomRepositoryImpl with the API drawn from its
 * provider at that moment.
 */
package classroom

import api.ClassroomApi
import dagger.internal.Factory
import javax.inject.Provider

class ClassroomRepositoryImplFactory(
    private val classroomApiProvider: Provider<ClassroomApi>
) : Factory<ClassroomRepositoryImpl> {
    override fun get(): ClassroomRepositoryImpl = ClassroomRepositoryImpl(classroomApiProvider.get())
}
