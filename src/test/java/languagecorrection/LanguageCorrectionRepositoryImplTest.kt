package languagecorrection

import api.AiChatbotApi
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import stubs.BackendStub

class LanguageCorrectionRepositoryImplTest {
    private val stub = BackendStub(0).start()
    private val token = stub.users.create(JsonObject()).get("token").asString
    private val repository = LanguageCorrectionRepositoryImpl(
        Retrofit.Builder().baseUrl(stub.url())
            .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Auth-Token", token).build()) }.build())
            .build().create(AiChatbotApi::class.java)
    )

    @After
    fun stopStub() = stub.stop()

    @Test
    fun messageIsCorrected() = runBlocking<Unit> {
        val correction = repository.correct("i dont like  tea", "en")

        assertEquals("i dont like  tea", correction.originalText)
        assertEquals("I don't like tea.", correction.correctedText)
        assertEquals(4, correction.explanations.size)
    }
}
