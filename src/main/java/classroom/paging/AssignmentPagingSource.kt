/*
 * Loads one page of assignments for the current user. It waits for a non-null user, then asks the
 * classroom repository for the requested page, filtered by class and assignment type.
 */
package classroom.paging

import app.classroom.model.Assignment
import classroom.ClassroomRepository
import com.belriria.student.model.user.User
import user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class AssignmentPagingSource(private val classroomRepository: ClassroomRepository, private val userRepository: UserRepository): PagingSource<List<Assignment>> {

    override suspend fun load(pagingParams: PagingParams): Flow<LoadResult<List<Assignment>>> {
        // flatMapLatest cancels the previous assignment request whenever the user flow emits
        // again.
        return userRepository.observeUser(100).filterNotNull().flatMapLatest { user: User ->
            val classId = pagingParams.queryParams!!["classId"] as String
            val assignmentType = pagingParams.queryParams!!["assignmentType"] as String
            classroomRepository.getAssignments(pagingParams.requiredPage, user.id.toString(), classId, assignmentType)
        }
    }
}
