/*
 * Evaluates answers to lesson exercises through ExerciseRepositoryImpl against the backend stub.
 * setUp creates a stub user and signs a Retrofit in with its token. On that Retrofit it builds the
 * repository under test and a LessonApi that only fetches lessons with their session id and
 * exercises. Each test picks an exercise of one type from a lesson and sends an evaluation of the
 * matching shape: chosen answer ids, typed gap texts or memory pairs.
 */
package exercise

import answer.SubmittedAnswer
import api.ExerciseApi
import api.LessonApi
import api.signedInRetrofit
import app.memory.exercise.MemoryExerciseAnswer
import com.belriria.student.feature.gap.model.ExerciseEvaluation
import com.google.gson.JsonObject
import dto.LessonDto
import evaluationdata.UserAnswer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import request.EvaluationRequest
import retrofit2.HttpException
import stubs.BackendStub

class ExerciseRepositoryImplTest {
    private lateinit var stub: BackendStub
    private lateinit var lessonApi: LessonApi
    private lateinit var repository: ExerciseRepositoryImpl

    @Before
    fun setUp() {
        stub = BackendStub(0).start()
        // An empty JSON body is enough for the stub to create a user and return its token.
        val token = stub.users.create(JsonObject()).get("token").asString
        val retrofit = signedInRetrofit(stub, token)
        lessonApi = retrofit.create(LessonApi::class.java)
        repository = ExerciseRepositoryImpl(retrofit.create(ExerciseApi::class.java))
    }

    @After
    fun tearDown() = stub.stop()

    /**
     * Searches the items before the lesson body, then those after, and throws
     * NoSuchElementException when the lesson has no exercise of that type.
     */
    private fun LessonDto.exercise(type: ExerciseType) = beforeItems.orEmpty().plus(afterItems.orEmpty()).first { it.type == type }

    @Test
    fun choiceAnswersAreComparedWithTheSolution() = runBlocking {
        val lesson = lessonApi.getLesson(101)
        val exercise = lesson.exercise(ExerciseType.ODD_ONE_OUT)
        val apple = exercise.answers!!.first { it.text == "apple" }.id
        val hello = exercise.answers!!.first { it.text == "hello" }.id

        // Both evaluations use the session id returned by the lesson fetch.
        val right = repository.evaluate(EvaluationRequest(101, exercise.id, lesson.sessionId, listOf(UserAnswer(-1, apple)))).first()
        val wrong = repository.evaluate(EvaluationRequest(101, exercise.id, lesson.sessionId, listOf(UserAnswer(-1, hello)))).first()

        assertTrue(right.isCorrect)
        assertFalse(wrong.isCorrect)
        // A wrong choice comes back carrying the answer the learner chose.
        assertEquals(hello, wrong.answers.single().id)
    }

    @Test
    fun typedGapsAreJudgedOneByOne() = runBlocking {
        val lesson = lessonApi.getLesson(104)
        val exercise = lesson.exercise(ExerciseType.BLANKS)
        // Keys are gap indices; the first answer has surrounding spaces and still counts as right,
        // while "are" does not.
        val answers = mapOf(0L to SubmittedAnswer(" Am ", -1), 1L to SubmittedAnswer("are", -1))

        val result = repository.evaluate(ExerciseEvaluation(exercise.id, exercise.id, lesson.sessionId, answers)).first()

        assertFalse(result.isCorrect)
        // One wrong gap makes the whole exercise wrong, while gapResults keeps each gap's outcome
        // in gap order.
        assertEquals(listOf(true, false), result.gapResults.map { it.isCorrect })
    }

    @Test
    fun memoryIsRightWhenEveryCardMeetsItsPair() = runBlocking {
        val lesson = lessonApi.getLesson(103)
        val exercise = lesson.exercise(ExerciseType.MEMORY)
        val cards = exercise.memoryItems!!.map { it.id }

        // Each card is paired with itself, which the stub judges as every card meeting its pair.
        val answer = repository.evaluate(MemoryExerciseAnswer(4000, exercise.id, lesson.sessionId, cards.associateWith { it })).first()

        assertTrue(answer.isCorrect)
        // Solutions give each pair's solution text by pairId.
        assertEquals("tschüss", answer.solutions.first { it.pairId == 2L }.solution)
    }

    @Test
    fun answersOutsideALessonRunAreRejected() = runBlocking {
        val exercise = lessonApi.getLesson(101).exercise(ExerciseType.ODD_ONE_OUT)

        val error = runCatching {
            // A session id no lesson fetch issued makes the stub answer 404, surfacing as an
            // HttpException from first().
            repository.evaluate(EvaluationRequest(101, exercise.id, "no-such-run", listOf(UserAnswer(-1, 1)))).first()
        }.exceptionOrNull()

        assertEquals(404, (error as HttpException).code())
    }
}
