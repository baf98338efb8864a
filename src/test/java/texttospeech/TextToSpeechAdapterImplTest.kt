/*
 * Runs the text-to-speech adapter over a Retrofit client aimed at the backend stub and checks that
 * it returns audio as a base64 data URL of WAV bytes.
 */
package texttospeech

import api.TextToSpeechApi
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotVoice
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okio.ByteString.Companion.decodeBase64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import stubs.BackendStub

class TextToSpeechAdapterImplTest {
    private val stub = BackendStub(0).start()
    private val adapter = TextToSpeechAdapterImpl(
        Retrofit.Builder().baseUrl(stub.url())
            .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient())
            .build().create(TextToSpeechApi::class.java),
        "test-key"
    )

    @After
    fun stopStub() = stub.stop()

    @Test
    fun textBecomesWavAudio() = runBlocking<Unit> {
        val short = adapter.synthesize("Hello!", "en", ChatbotVoice.FEMALE, 1.0)
        val long = adapter.synthesize("Hello and welcome to the Corner Cafe!", "en", ChatbotVoice.FEMALE, 1.0)

        assertTrue(short.url.startsWith("data:audio/wav;base64,"))
        val shortWav = short.url.substringAfter(",").decodeBase64()!!
        val longWav = long.url.substringAfter(",").decodeBase64()!!
        // A WAV file starts with RIFF, then a four-byte size, then WAVE at bytes 8 to 12.
        assertEquals("RIFF", shortWav.substring(0, 4).utf8())
        assertEquals("WAVE", shortWav.substring(8, 12).utf8())
        // Longer text must give longer audio.
        assertTrue(longWav.size > shortWav.size)
    }
}
