/*
 * Tests LessonRepositoryImpl against a BackendStub through a StandInApp kept in a temporary
 * folder. Before each test, a learner of English with Hungarian as source language is signed in.
 * Answers are sent straight to the exercise API, while lessons are finished either through the
 * repository or through the lesson API. The tests check stars, XP, progress and lesson lists, and
 * that progress needs a token. JUnit builds a new instance, and so a new stub, for each test.
 */
package lesson

import api.ExerciseApi
import api.LessonApi
import api.StandInApp
import api.UserApi
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceExercise
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.exercise.BriviRiaExercise
import com.belriria.student.model.learning.lesson.ExerciseLesson
import com.belriria.student.model.user.AuthenticationProvider
import dto.LessonDto
import dto.LessonFinishDto
import eventbus.EventBus
import evaluationdata.UserAnswer
import exercise.ExerciseType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lessonitem.LessonItemFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import request.EvaluationRequest
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import stubs.BackendStub
import user.UserRepositoryImpl
import usersettings.UserSettingsRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class LessonRepositoryImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val stub = BackendStub(0).start()
    /**
     * This is lazy because folder.root is only available once the TemporaryFolder rule has run,
     * and field initializers run before the rule.
     */
    private val app by lazy { StandInApp(stub, folder.root) }
    private val userRepository by lazy {
        UserRepositoryImpl(
            app.database.getUserDao(),
            app.retrofit.create(UserApi::class.java),
            UserSettingsRepositoryImpl(app.retrofit.create(api.UserSettingsApi::class.java), app.userSettingsStore),
            app.appSettings
        )
    }
    private val lessonApi by lazy { app.retrofit.create(LessonApi::class.java) }
    private val exerciseApi by lazy { app.retrofit.create(ExerciseApi::class.java) }
    /**
     * The repository shares the signed-in userRepository and uses a fresh EventBus.
     */
    private val repository by lazy { LessonRepositoryImpl(lessonApi, LessonItemFactory(), userRepository, EventBus()) }

    /** Signs in a learner of English. */
    @Before
    fun signIn() = runBlocking {
        userRepository.login(
            rememberMe = true, email = "eve@example.com", authToken = "google-id-token-eve",
            provider = AuthenticationProvider.GOOGLE, androidId = "device-7", languageCode = "hu", trial = false,
            freeAccount = false, neptuns = false, googleAccount = true, loginHint = null
        ).first()
        userRepository.setLanguagePair(TargetLanguage(LanguageRes.EN, emptyList(), true), SourceLanguage(LanguageRes.HU)).first()
        // The trailing Unit makes runBlocking, and so this method, return Unit, which compiles to
        // a void method as JUnit requires; without it, the method would return the last flow
        // value.
        Unit
    }

    @After
    fun stop() {
        // The app is closed before the stub it talks to is stopped.
        app.close()
        stub.stop()
    }

    /** Answers the odd-one-out exercise of lesson 101 with [text]. */
    private suspend fun answerOddOneOut(lesson: LessonDto, text: String) {
        // This takes the first ODD_ONE_OUT item among the lesson's before-items; the !! fails if
        // the DTO has none.
        val exercise = lesson.beforeItems!!.first { it.type == ExerciseType.ODD_ONE_OUT }
        val chosen = exercise.answers!!.first { it.text == text }.id
        exerciseApi.evaluate(exercise.id, EvaluationRequest(lesson.id, exercise.id, lesson.sessionId, listOf(UserAnswer(-1, chosen))))
    }

    @Test
    fun finishedRunEarnsStarsAndXpForItsAnswers() = runBlocking {
        // The cast fails the test if lesson 101 is not mapped to an ExerciseLesson.
        val lesson = repository.getLesson(101) as ExerciseLesson
        // single() also checks that the lesson has exactly one single-choice exercise.
        val singleChoice = lesson.items.filterIsInstance<SingleChoiceExercise>().single()
        val question = singleChoice.questions.single()
        val morning = question.answers.first { it.text == "Good morning" }.id
        exerciseApi.evaluate(singleChoice.id, EvaluationRequest(101, singleChoice.id, singleChoice.sessionId, listOf(UserAnswer(question.id, morning))))
        val oddOneOut = lesson.items.filterIsInstance<BriviRiaExercise>().single()
        // Per the third test, "hello" is a wrong pick, so the two answers here are one right and
        // one wrong.
        val hello = oddOneOut.potentialAnswers.first { it.text == "hello" }.id
        exerciseApi.evaluate(oddOneOut.id, EvaluationRequest(101, oddOneOut.id, oddOneOut.sessionId, listOf(UserAnswer(-1, hello))))

        val evaluation = repository.finishLesson(101)

        // One of two answers right: 50 % gives one star, and 10 XP per right answer plus 5 per star.
        assertEquals(1, evaluation.correctAnswers)
        assertEquals(1, evaluation.stars)
        assertEquals(15, evaluation.collectedXP)
        assertEquals(userRepository.getUser().id, evaluation.user?.id)
        assertEquals("spring-sale", evaluation.salesInfo?.id)
        // Progress now records lesson 101 at the one star this run earned.
        assertEquals(mapOf(101L to 1), repository.getLessonsProgress(listOf(101L)).mapValues { it.value.stars })
    }

    @Test
    fun finishedLessonsReportTheirBestStars() = runBlocking {
        // This test reads and finishes the lesson through the API directly, so only the progress
        // and list queries go through the repository.
        val lesson = lessonApi.getLesson(101)
        val singleChoice = lesson.beforeItems!!.first { it.type == ExerciseType.SINGLE_CHOICE }
        val question = singleChoice.questions!!.single()
        val morning = question.answers.first { it.text == "Good morning" }.id
        exerciseApi.evaluate(singleChoice.id, EvaluationRequest(101, singleChoice.id, lesson.sessionId, listOf(UserAnswer(question.id, morning))))
        answerOddOneOut(lesson, "apple")
        val result = lessonApi.finishLesson(101, LessonFinishDto(lesson.sessionId))

        // Both answers are right here ("Good morning" and "apple"), which gives three stars.
        assertEquals(3, result.stars)
        // Lesson 102 was asked for but is not in the map, so only lessons with progress appear.
        assertEquals(mapOf(101L to 3), repository.getLessonsProgress(listOf(101L, 102L)).mapValues { it.value.stars })
        assertEquals(listOf(101L), repository.fetchLessons(listOf(101L, 103L)).first().map { it.id })
    }

    @Test
    fun wrongAnswersEarnFewerStars() = runBlocking {
        val lesson = lessonApi.getLesson(101)
        answerOddOneOut(lesson, "hello")
        // A later right answer to the same exercise does not make up for the first wrong one, so
        // the count stays 0.
        answerOddOneOut(lesson, "apple")

        val result = lessonApi.finishLesson(101, LessonFinishDto(lesson.sessionId))

        assertEquals(0, result.correctAnswers)
        assertEquals(0, result.stars)
        // getValue would throw on a missing key, so a zero-star finish still records progress.
        assertEquals(0, repository.getLessonsProgress(listOf(101L)).getValue(101L).stars)
    }

    @Test
    fun progressNeedsASignedInUser() = runBlocking {
        // This client has no Authorization header, unlike the app's Retrofit.
        val withoutToken = Retrofit.Builder().baseUrl(stub.url())
            .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient())
            .build()
        // The user repository is still signed in; only this API's requests lack the token.
        val anonymous = LessonRepositoryImpl(withoutToken.create(LessonApi::class.java), LessonItemFactory(), userRepository, EventBus())

        val error = runCatching { anonymous.getLessonsProgress(listOf(101L)) }.exceptionOrNull()

        // The cast fails the test if the failure is not an HTTP error, and the code must be 401.
        assertEquals(401, (error as HttpException).code())
    }
}
