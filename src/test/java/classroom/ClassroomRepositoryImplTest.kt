/*
 * Tests the classroom repository against a backend stub reached over real HTTP, so each call goes
 * through Retrofit, OkHttp and the JSON converters. Each test starts its own stub and user in
 * setUp, and tearDown stops the stub, so classes joined in one test never show up in another. The
 * repository's Flows are read with first() inside runBlocking, and its failures are caught as
 * ClassroomApiError and checked by their code.
 */
package classroom

import api.ClassroomApi
import app.network.error.ClassroomApiError
import com.belriria.student.model.classroom.AssignmentsType
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import stubs.BackendStub

class ClassroomRepositoryImplTest {
    private lateinit var stub: BackendStub
    private lateinit var repository: ClassroomRepository
    /**
     * The stub gives out the id; the repository's calls take it as a Long, and getAssignments
     * takes it as a String.
     */
    private var userId = 0L

    @Before
    fun setUp() {
        stub = BackendStub(0).start()
        val user = stub.users.create(JsonObject())
        userId = user.get("id").asLong
        val token = user.get("token").asString
        // Retrofit asks converter factories in the order they were added, so the scalars factory
        // gets plain String and primitive bodies before Gson can treat them as JSON.
        val retrofit = Retrofit.Builder().baseUrl(stub.url())
            .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor {
                // Every request carries the new user's token in this header, so no repository call
                // has to pass it.
                it.proceed(it.request().newBuilder().header("x-student-token", token).build())
            }.build())
            .build()
        repository = ClassroomRepositoryImpl(retrofit.create(ClassroomApi::class.java))
    }

    @After
    fun tearDown() {
        // Without this, each test would leave a running stub behind.
        stub.stop()
    }

    @Test
    fun joinedClassListsItsOpenAssignmentsPageByPageAndItsClosedOnes() = runBlocking {
        val joined = repository.joinClassroom(userId, "blue42").first()
        assertEquals("Laura Hill", joined.teacher.name)
        assertEquals("en", joined.targetLanguage.code)
        assertEquals(listOf(joined), repository.getClasses(userId).first())

        val open = AssignmentsType.OPEN.value
        // Pages are counted from 0, so the second page is index 1.
        val firstPage = repository.getAssignments(0, userId.toString(), joined.id, open).first()
        val secondPage = repository.getAssignments(1, userId.toString(), joined.id, open).first()
        val closed = repository.getAssignments(0, userId.toString(), joined.id, AssignmentsType.CLOSED.value).first()

        assertEquals(12, joined.openAssignments)
        // Twelve open assignments with ten per page give a full first page (page 0, ten items) and
        // a second page that holds the other two, a11 and a12.
        assertEquals(listOf(12, 10, 0, 10), listOf(firstPage.totalCount, firstPage.pageSize, firstPage.currentPage, firstPage.items.size))
        assertEquals(listOf("en-b1-a11", "en-b1-a12"), secondPage.items.map { it.id })
        assertEquals(listOf("en-b1-c01", "en-b1-c02", "en-b1-c03"), closed.items.map { it.id })
    }

    @Test
    fun theDemoClassIsJoinedWithoutACodeAndListedLikeAnyOther() = runBlocking {
        val demo = repository.joinDemoClassroom(userId).first()

        assertEquals("Demo class", demo.name)
        assertEquals(listOf(demo), repository.getClasses(userId).first())
    }

    @Test
    fun unknownJoinCodeFailsWithJoinCodeNotFound() = runBlocking {
        val error = failure { repository.joinClassroom(userId, "NOPE99").first() }

        assertEquals(ClassroomApiError.Code.JOIN_CODE_NOT_FOUND, error.code())
    }

    @Test
    fun classesOfAUserWhoNeverJoinedFailWithStudentNotFound() = runBlocking {
        // The user exists in the stub but has joined no class yet.
        val error = failure { repository.getClasses(userId).first() }

        assertEquals(ClassroomApiError.Code.STUDENT_NOT_FOUND, error.code())
    }

    /**
     * Returns the ClassroomApiError that block throws; any other exception passes through and
     * fails the test on its own.
     */
    private suspend fun failure(block: suspend () -> Unit): ClassroomApiError {
        try {
            block()
        } catch (error: ClassroomApiError) {
            return error
        }
        // fail always throws, but Kotlin sees it as returning Unit, so the throw below is needed
        // for the function to compile with its return type.
        fail("expected a ClassroomApiError")
        throw AssertionError()
    }
}
