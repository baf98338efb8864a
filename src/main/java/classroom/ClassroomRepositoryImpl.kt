/*
 * Implements the classroom repository over ClassroomApi. Each method wraps one suspending API call
 * in request, which runs the call only when the flow is collected and emits its single mapped
 * result. DTOs are mapped to app models inside the call. When the backend answers with an HTTP
 * error whose body parses as its error JSON, that error is replaced by a ClassroomApiError that
 * also carries the status code; every other failure passes through unchanged.
 */
package classroom

import api.ClassroomApi
import app.classroom.model.Assignment
import classroom.paging.LoadResult
import classroom2.ClassroomApiErrorDto
import classroom2.JoinClassroomRequestDto
import classroom2.toModel
import com.belriria.student.model.classroom.ClassroomClass
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ClassroomRepositoryImpl(private val classroomApi: ClassroomApi) : ClassroomRepository {

    override fun getClasses(userId: Long): Flow<List<ClassroomClass>> = request {
        // The API takes user ids as text, so the Long is sent as its decimal string. Each class
        // DTO is mapped to a model, and a failing mapping fails the whole flow.
        classroomApi.getClasses(userId.toString()).map { it.toModel() }
    }

    override fun getAssignments(
        page: Int,
        userId: String,
        classId: String,
        assignmentType: String
    ): Flow<LoadResult<List<Assignment>>> = request {
        // The zero-based page is passed unchanged, together with the fixed PAGE_SIZE.
        classroomApi.getAssignments(userId, classId, assignmentType, page, PAGE_SIZE).toModel()
    }

    override fun getClassroomClass(joinCode: String): Flow<ClassroomClass> = request {
        classroomApi.getClassByJoinCode(joinCode).toModel()
    }

    override fun joinClassroom(userId: Long, joinCode: String): Flow<ClassroomClass> = request {
        classroomApi.joinClass(userId.toString(), JoinClassroomRequestDto(joinCode)).toModel()
    }

    override fun joinDemoClassroom(userId: Long): Flow<ClassroomClass> = request {
        classroomApi.joinDemoClass(userId.toString()).toModel()
    }

    override fun leaveClassroom(userId: Long, classId: String): Flow<Unit> = request {
        val response = classroomApi.leaveClass(userId.toString(), classId)
        // leaveClass gives back a bare Response with nothing to map, so a non-success answer is
        // turned into an HttpException by hand. request then handles it like the errors of the
        // other calls.
        if (!response.isSuccessful) throw HttpException(response)
    }

    /**
     * Emits the one answer of [call]. An HTTP error whose body is the backend's error JSON turns
     * into a ClassroomApiError; any other failure passes unchanged.
     */
    private fun <T> request(call: suspend () -> T): Flow<T> =
        flow { emit(call()) }.catch { error ->
            throw (error as? HttpException)?.let { it.toClassroomApiError() ?: it } ?: error
        }

    private fun HttpException.toClassroomApiError() = try {
        // A missing response or error body yields null, and request then rethrows the original
        // HttpException. Reading the char stream consumes the error body.
        response()?.errorBody()?.charStream()
            ?.let { Gson().fromJson(it, ClassroomApiErrorDto::class.java) }
            ?.toModel(code())
    } catch (e: JsonParseException) {
        // A body that is not the expected error JSON also yields null instead of failing with a
        // parse error.
        null
    }

    private companion object {
        /**
         * The number of assignments asked for per page.
         */
        const val PAGE_SIZE = 10
    }
}
