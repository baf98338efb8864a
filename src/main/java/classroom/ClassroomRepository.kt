package classroom

import app.classroom.model.Assignment
import classroom.paging.LoadResult
import com.belriria.student.model.classroom.ClassroomClass
import kotlinx.coroutines.flow.Flow

/**
 * The student's classes on the classroom backend. Each flow makes its request when collected and
 * fails with an app.network.error.ClassroomApiError when the backend answers with an error.
 */
interface ClassroomRepository {

    /** Fails with STUDENT_NOT_FOUND while the user has never joined a class. */
    fun getClasses(userId: Long): Flow<List<ClassroomClass>>

    /** One page (zero-based) of a class's assignments; [assignmentType] is an AssignmentsType value. */
    fun getAssignments(page: Int, userId: String, classId: String, assignmentType: String): Flow<LoadResult<List<Assignment>>>

    /** The class behind a join code, to show before joining; fails with JOIN_CODE_NOT_FOUND. */
    fun getClassroomClass(joinCode: String): Flow<ClassroomClass>

    fun joinClassroom(userId: Long, joinCode: String): Flow<ClassroomClass>

    fun joinDemoClassroom(userId: Long): Flow<ClassroomClass>

    fun leaveClassroom(userId: Long, classId: String): Flow<Unit>
}
