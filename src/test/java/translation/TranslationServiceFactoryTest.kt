/*
 * Builds the translation service factory over one Retrofit client on the backend stub, with both
 * the Google and OpenAI translation APIs created from that client. It checks that the service the
 * factory gives for an English-target chatbot translates a sentence into German and back again
 * unchanged.
 */
package translation

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotVoice
import com.belriria.student.feature.dashboard.learning.chatbot.StandardChatbot
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.TargetLanguage
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import stubs.BackendStub

class TranslationServiceFactoryTest {
    private val stub = BackendStub(0).start()
    private val retrofit = Retrofit.Builder().baseUrl(stub.url())
        .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient())
        .build()
    private val factory = TranslationServiceFactory(
        "test-key",
        retrofit.create(GoogleTranslationApi::class.java),
        retrofit.create(OpenAiTranslationApi::class.java)
    )
    /**
     * A minimal chatbot with English as its target language and an empty intro, scenario, goal and
     * goal list.
     */
    private val chatbot = StandardChatbot(
        gptSessionId = "cafe-en", id = 1, name = "Sam", partnerImageUri = null, introText = "", maxTurns = 10,
        voiceId = ChatbotVoice.MALE, scenario = "", goal = "", goals = emptyList(), isFreeTalk = false,
        targetLanguage = TargetLanguage(LanguageRes.EN, emptyList(), true), level = 1
    )

    @After
    fun stopStub() = stub.stop()

    @Test
    fun translationThereAndBackGivesTheText() = runBlocking<Unit> {
        val service = factory.create(chatbot)

        val german = service.translate("Hello, I would like a coffee and a cake, please.", "en", "de")
        // The German result is fed back in, so the return trip starts from the first call's
        // output.
        val english = service.translate(german, "de", "en")

        assertEquals("Hallo, ich würde gern einen Kaffee und einen Kuchen, bitte.", german)
        assertEquals("Hello, I would like a coffee and a cake, please.", english)
    }
}
