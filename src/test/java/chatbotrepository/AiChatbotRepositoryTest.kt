/*
 * Runs AiChatbotRepository against a local BackendStub for a freshly created user. It starts
 * conversation "301", then checks the reply and progress returned for a learner's message.
 */
package chatbotrepository

import api.AiChatbotApi
import api.signedInRetrofit
import app.chatbot.ChatControlAction
import app.chatbot.model.AiChatbotResponseModel
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.BackendStub

class AiChatbotRepositoryTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own started stub and user.
     * stopStub stops the stub after the test.
     */
    private val stub = BackendStub(0).start()
    /**
     * The user is created with an empty JSON body, and its token signs the Retrofit client below.
     */
    private val token = stub.users.create(JsonObject()).get("token").asString
    private val repository = AiChatbotRepository(
        signedInRetrofit(stub, token).create(AiChatbotApi::class.java)
    )

    @After
    fun stopStub() = stub.stop()

    @Test
    fun replyIsBuiltFromTheMessage() = runBlocking<Unit> {
        // The conversation must be started before a message is sent. The start reply is discarded,
        // and the next call continues the same session id.
        repository.continueConversation("301", ChatControlAction.START_CONVERSATION, null)

        // A null action together with a text is how a learner's message is sent. The cast fails if
        // the repository returns another response type.
        val reply = repository.continueConversation("301", null, "I went to Lisbon in May") as AiChatbotResponseModel

        assertEquals("Oh, Lisbon! What did you like most about Lisbon?", reply.message)
        assertEquals(16, reply.progress)
    }
}
