package api

import content.LessonSearchPage
import content.LevelChangeDto
import level.LevelInfo
import progression.LevelProgressions
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import skeleton.SkeletonItem

/** Courses, their levels and the learner's way through them. */
interface ContentApi {
    @GET("levels/{level}/content")
    suspend fun getLevelContent(@Path("level") level: Int): List<SkeletonItem>

    @GET("levels/{level}")
    suspend fun getLevelInfo(@Path("level") level: Int): LevelInfo

    /** A null [targetLanguage] means the learner's own. */
    @GET("level-progressions")
    suspend fun getLevelProgressions(@Query("targetLanguage") targetLanguage: String?): LevelProgressions

    @PUT("levels/current")
    suspend fun changeLevel(@Body body: LevelChangeDto): Response<Unit>

    @GET("lessons")
    suspend fun searchLessons(
        @Query("searchText") searchText: String,
        @Query("practiceLessonType") practiceLessonType: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): LessonSearchPage

    /** The lessons of [practiceLessonType] at course level [level], as the first search page. */
    @GET("lessons")
    suspend fun getPracticeLessons(
        @Query("practiceLessonType") practiceLessonType: String,
        @Query("level") level: Int,
        @Query("pageSize") pageSize: Int
    ): LessonSearchPage
}
