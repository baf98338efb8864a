package lesson

import api.ExerciseApi
import api.LessonApi
import com.google.gson.JsonObject
import dto.LessonDto
import dto.LessonFinishDto
import evaluationdata.UserAnswer
import exercise.ExerciseType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import request.EvaluationRequest
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import stubs.BackendStub

class LessonRepositoryImplTest {
    private lateinit var stub: BackendStub
    private lateinit var retrofit: Retrofit
    private lateinit var lessonApi: LessonApi
    private lateinit var exerciseApi: ExerciseApi
    private lateinit var repository: LessonRepositoryImpl

    @Before
    fun setUp() {
        stub = BackendStub(0).start()
        retrofit = retrofit(stub.users.create(JsonObject()).get("token").asString)
        lessonApi = retrofit.create(LessonApi::class.java)
        exerciseApi = retrofit.create(ExerciseApi::class.java)
        repository = LessonRepositoryImpl(lessonApi)
    }

    @After
    fun tearDown() = stub.stop()

    private fun retrofit(token: String?) = Retrofit.Builder().baseUrl(stub.url())
        .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().apply { if (token != null) header("Auth-Token", token) }.build())
        }.build())
        .build()

    /** Answers the odd-one-out exercise of lesson 101 with [text]. */
    private suspend fun answerOddOneOut(lesson: LessonDto, text: String) {
        val exercise = lesson.beforeItems!!.first { it.type == ExerciseType.ODD_ONE_OUT }
        val chosen = exercise.answers!!.first { it.text == text }.id
        exerciseApi.evaluate(exercise.id, EvaluationRequest(lesson.id, exercise.id, lesson.sessionId, listOf(UserAnswer(-1, chosen))))
    }

    @Test
    fun finishedLessonsReportTheirBestStars() = runBlocking {
        val lesson = lessonApi.getLesson(101)
        val singleChoice = lesson.beforeItems!!.first { it.type == ExerciseType.SINGLE_CHOICE }
        val question = singleChoice.questions!!.single()
        val morning = question.answers.first { it.text == "Good morning" }.id
        exerciseApi.evaluate(singleChoice.id, EvaluationRequest(101, singleChoice.id, lesson.sessionId, listOf(UserAnswer(question.id, morning))))
        answerOddOneOut(lesson, "apple")
        val result = lessonApi.finishLesson(101, LessonFinishDto(lesson.sessionId))

        assertEquals(3, result.stars)
        assertEquals(mapOf(101L to 3), repository.getLessonsProgress(listOf(101L, 102L)).mapValues { it.value.stars })
        assertEquals(listOf(101L), repository.fetchLessons(listOf(101L, 103L)).first().map { it.id })
    }

    @Test
    fun wrongAnswersEarnFewerStars() = runBlocking {
        val lesson = lessonApi.getLesson(101)
        answerOddOneOut(lesson, "hello")
        answerOddOneOut(lesson, "apple")

        val result = lessonApi.finishLesson(101, LessonFinishDto(lesson.sessionId))

        assertEquals(0, result.correctAnswers)
        assertEquals(0, result.stars)
        assertEquals(0, repository.getLessonsProgress(listOf(101L)).getValue(101L).stars)
    }

    @Test
    fun progressNeedsASignedInUser() = runBlocking {
        val anonymous = LessonRepositoryImpl(retrofit(null).create(LessonApi::class.java))

        val error = runCatching { anonymous.getLessonsProgress(listOf(101L)) }.exceptionOrNull()

        assertEquals(401, (error as HttpException).code())
    }
}
