/*
 * Dagger factory: each get() builds the assignments paging source from the classroom and user
 * repositories, read from their providers on that call.
 */
package classroom.paging

import classroom.ClassroomRepository
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

/** Builds a new AssignmentPagingSource on each get(). */
class AssignmentPagingSourceProvider(
    private val classroomRepositoryProvider: Provider<ClassroomRepository>,
    private val userRepositoryProvider: Provider<UserRepository>,
) : Factory<AssignmentPagingSource> {
    override fun get() = AssignmentPagingSource(classroomRepositoryProvider.get(), userRepositoryProvider.get())
}
