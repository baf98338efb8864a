/*
 * Runs ExpressionRepositoryImpl against the backend stub for a learner created with English as
 * target language. The tests load paged expression lists, toggle favourites and check the error
 * for an unknown expression. Each setUp starts a fresh stub and user, so favourites never carry
 * over between tests.
 */
package expression

import api.ExpressionApi
import api.signedInRetrofit
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import stubs.BackendStub

class ExpressionRepositoryImplTest {
    private lateinit var stub: BackendStub
    private lateinit var repository: ExpressionRepositoryImpl

    @Before
    fun setUp() {
        stub = BackendStub(0).start()
        val token = stub.users.create(JsonObject().apply { addProperty("targetLanguageCode", "en") }).get("token").asString
        val retrofit = signedInRetrofit(stub, token)
        repository = ExpressionRepositoryImpl(retrofit.create(ExpressionApi::class.java))
    }

    @After
    fun tearDown() = stub.stop()

    @Test
    fun categoryListsAreLabelledAndFiltered() = runBlocking {
        // Page 0 of category 2 holds all three of its expressions, so hasNextPage is false.
        val page = repository.load(ExpressionListType.Category(2, "Food and drink"), 0).first()

        assertEquals("Food and drink", page.label)
        assertEquals(listOf("apple", "bread", "coffee"), page.items.map { it.text })
        assertFalse(page.hasNextPage)
    }

    @Test
    fun favouritesAreKeptPerLearner() = runBlocking {
        // The asserts read the change back through both the favourites list and the single
        // expression.
        repository.setFavourite(1004, true)

        assertEquals(listOf(1004L), repository.load(ExpressionListType.Favourite, 0).first().items.map { it.id })
        assertTrue(repository.getExpression(1004).first().isFavourite)

        repository.setFavourite(1004, false)
        // After unstarring, the favourites total drops to zero.
        assertEquals(0, repository.load(ExpressionListType.Favourite, 0).first().total)
    }

    @Test
    fun unknownExpressionIsNotFound() = runBlocking {
        // Expression 42 does not exist on the stub, so starring it fails with 404.
        val error = runCatching { repository.setFavourite(42, true) }.exceptionOrNull()

        assertEquals(404, (error as HttpException).code())
    }
}
