/*
 * Drives StandardChatbotRepositoryImpl against a local BackendStub for a freshly created user. One
 * test walks the scripted "cafe-en" conversation: the opening with its suggestions, an off-script
 * answer that keeps progress at 0, and a scripted answer that moves it to 33 and offers help
 * actions. The other test checks that an unknown chatbot id surfaces as an HTTP 404. Each test
 * gets its own stub and user, because JUnit creates a new instance per test.
 */
package chatbotrepository

import api.StandardChatbotApi
import api.signedInRetrofit
import app.chatbot.ChatControlAction
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import stubs.BackendStub

class StandardChatbotRepositoryImplTest {
    private val stub = BackendStub(0).start()
    private val token = stub.users.create(JsonObject()).get("token").asString
    private val repository = StandardChatbotRepositoryImpl(
        signedInRetrofit(stub, token).create(StandardChatbotApi::class.java)
    )

    @After
    fun stopStub() = stub.stop()

    @Test
    fun conversationFollowsTheScript() = runBlocking<Unit> {
        // Starting sends the control action with no message.
        val start = repository.continueConversation("cafe-en", ChatControlAction.START_CONVERSATION, null)
        // The "<br />" markup arrives in the message as it is.
        assertEquals("Hello and welcome to the Corner Cafe!<br />What would you like to drink?", start.message)
        assertEquals(0, start.progress)
        assertEquals(listOf("A coffee, please.", "I would like a tea."), start.suggestions)

        // An answer outside the script gets a corrective reply and does not advance progress.
        val offScript = repository.continueConversation("cafe-en", null, "A beer, please.")
        assertEquals("Sorry, we only have coffee, tea, juice or water.", offScript.message)
        assertEquals(0, offScript.progress)

        val answered = repository.continueConversation("cafe-en", null, "A coffee, please.")
        assertEquals("Coming right up.<br />Would you like something to eat with it?", answered.message)
        assertEquals(33, answered.progress)
        // Only the actions of the help entries are compared, in order.
        assertEquals(listOf(ChatControlAction.CONTINUE, ChatControlAction.CLOSE), answered.helpActions.map { it.action })
    }

    @Test
    fun unknownSessionIsNotFound() = runBlocking<Unit> {
        // runCatching captures the thrown exception. If the call succeeded, exceptionOrNull gives
        // null and the assertTrue below fails.
        val error = runCatching { repository.continueConversation("no-such-chatbot", ChatControlAction.START_CONVERSATION, null) }
            .exceptionOrNull()
        // Retrofit raises HttpException for a non-2xx response, and code() returns its status.
        assertTrue(error is HttpException)
        assertEquals(404, (error as HttpException).code())
    }
}
