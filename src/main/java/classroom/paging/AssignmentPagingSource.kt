package classroom.paging

import assignment.Assignment
import classroomdata.ClassroomRepository
import com.belriria.student.model.user.User
import userdata.UserRepository
import xd.Flow
import xd.X_2
import xd.flatMapLatest

class AssignmentPagingSource(private val classroomRepository: ClassroomRepository, private val userRepository: UserRepository): PagingSource<List<Assignment>> {

    override suspend fun load(pagingParams: PagingParams): Flow<LoadResult<List<Assignment>>> {
        return X_2(userRepository.observeUser(100)).flatMapLatest { user: User ->
            val classId = pagingParams.queryParams!!["classId"] as String
            val assignmentType = pagingParams.queryParams!!["assignmentType"] as String
            classroomRepository.getAssignments(pagingParams.requiredPage, user.id.toString(), classId, assignmentType)
        }
    }
}
