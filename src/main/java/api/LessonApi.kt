package api

import app.lesson.mapping.LessonProgress
import dto.LessonDto
import dto.LessonFinishDto
import dto.LessonResultDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LessonApi {
    /** Starts a run of lesson [id]; the answer carries its session id. */
    @GET("lessons/{id}")
    suspend fun getLesson(@Path("id") id: Long): LessonDto

    /** The learner's progress in the lessons [lessonIds] (comma separated) that were started. */
    @GET("lesson-progress")
    suspend fun getLessonProgress(@Query("lessonIds") lessonIds: String): List<LessonProgress>

    /** Starts a run of the placement test of the learner's target language. */
    @GET("placement-tests/current")
    suspend fun getPlacementTest(): LessonDto

    @POST("lessons/{id}/results")
    suspend fun finishLesson(@Path("id") id: Long, @Body body: LessonFinishDto): LessonResultDto
}
