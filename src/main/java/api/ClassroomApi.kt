package api

import classroom2.AssignmentsPageDto
import classroom2.ClassroomClassDto
import classroom2.JoinClassroomRequestDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The classroom backend. It knows the user as a student by the x-student-token header; a user
 * who never joined a class is not a student yet.
 */
interface ClassroomApi {

    @GET("students/{studentId}/classes")
    suspend fun getClasses(@Path("studentId") studentId: String): List<ClassroomClassDto>

    /** [type] is "open" or "closed". */
    @GET("students/{studentId}/classes/{classId}/assignments")
    suspend fun getAssignments(
        @Path("studentId") studentId: String,
        @Path("classId") classId: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): AssignmentsPageDto

    /** The class a join code opens, without joining it. */
    @GET("join-codes/{code}")
    suspend fun getClassByJoinCode(@Path("code") code: String): ClassroomClassDto

    @POST("students/{studentId}/classes")
    suspend fun joinClass(
        @Path("studentId") studentId: String,
        @Body request: JoinClassroomRequestDto
    ): ClassroomClassDto

    @POST("students/{studentId}/demo-classes")
    suspend fun joinDemoClass(@Path("studentId") studentId: String): ClassroomClassDto

    @DELETE("students/{studentId}/classes/{classId}")
    suspend fun leaveClass(
        @Path("studentId") studentId: String,
        @Path("classId") classId: String
    ): Response<Unit>
}
