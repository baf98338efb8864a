/*
 * Runs under Robolectric because PromptProviderImpl needs the application. The test synthesizes a
 * sentence with the text-to-speech adapter and writes the decoded audio to a temporary WAV file.
 * It checks that transcription gives the same sentence back. Every request gets a fixed bearer
 * header from the client's interceptor.
 */
package openai

import api.OpenAiApi
import api.TextToSpeechApi
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotVoice
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okio.ByteString.Companion.decodeBase64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import stubs.BackendStub
import texttospeech.TextToSpeechAdapterImpl
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OpenAiRepositoryImplTest {
    private val stub = BackendStub(0).start()
    private val retrofit = Retrofit.Builder().baseUrl(stub.url())
        .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer test").build()) }.build())
        .build()

    @After
    fun stopStub() = stub.stop()

    @Test
    fun recordingIsTranscribed() = runBlocking<Unit> {
        val speech = TextToSpeechAdapterImpl(retrofit.create(TextToSpeechApi::class.java), "test-key")
            .synthesize("Where is the station?", "en", ChatbotVoice.FEMALE, 1.0)
        val recording = File.createTempFile("recording", ".wav")
        // The URL is taken as a data URL: everything after the first comma is Base64, and
        // decodeBase64 gives null on bad input, which the !! turns into a failure.
        recording.writeBytes(speech.url.substringAfter(",").decodeBase64()!!.toByteArray())
        val repository = OpenAiRepositoryImpl(
            retrofit.create(OpenAiApi::class.java),
            PromptProviderImpl(RuntimeEnvironment.getApplication())
        )

        assertEquals("Where is the station?", repository.transcribe(recording, "en"))
        recording.delete()
    }
}
