/*
 * Runs as a plain JUnit test against a BackendStub, using a user created from an empty JSON object
 * and that user's token. It checks that the repository returns the original text with a corrected
 * text and four explanations.
 */
package languagecorrection

import api.AiChatbotApi
import api.signedInRetrofit
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.BackendStub

class LanguageCorrectionRepositoryImplTest {
    private val stub = BackendStub(0).start()
    private val token = stub.users.create(JsonObject()).get("token").asString
    private val repository = LanguageCorrectionRepositoryImpl(
        signedInRetrofit(stub, token).create(AiChatbotApi::class.java)
    )

    @After
    fun stopStub() = stub.stop()

    @Test
    fun messageIsCorrected() = runBlocking<Unit> {
        val correction = repository.correct("i dont like  tea", "en")

        // The original comes back untouched, including its double space.
        assertEquals("i dont like  tea", correction.originalText)
        assertEquals("I don't like tea.", correction.correctedText)
        assertEquals(4, correction.explanations.size)
    }
}
