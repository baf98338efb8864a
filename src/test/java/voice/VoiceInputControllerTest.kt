/*
 * Tests voice input under Robolectric, with analytics and vibration replaced by objects that do
 * nothing and the OpenAI-style APIs served by the in-process backend stub. One test drives
 * Robolectric's shadow speech recognizer through ready, partial and final results. Another
 * registers no system recognizer, so the recording is transcribed instead. The last checks the
 * Error state, first without the microphone permission and then after a recording with nothing in
 * it.
 */
package voice

import analytics.Analytics
import analytics.AnalyticsEvent
import android.Manifest
import android.os.Bundle
import android.speech.RecognizerIntent
import api.OpenAiApi
import api.StandInApp
import api.TextToSpeechApi
import app.di.AppModule
import app.di.ApplicationScopeProvider
import app.di.MediaRecorderFilePathProvider
import app.di.MediaRecorderProvider
import app.di.NativeSpeechAvailableProvider
import app.di.NativeSpeechRecognizerProvider
import app.di.RecordedAudioFileProvider
import app.di.SdkVersionProvider
import app.di.TtsServiceNameProvider
import app.speech.factory.SpeechRecognizerFactory
import app.speech.openai.OpenAiRecognizerFactoryProvider
import classroom.waitUntil
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotVoice
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import nativespeech.AndroidSpeechRecognizerFactory
import nativespeech.NativeSpeechRecognizerFactory
import nativespeech.SpeechRecognizerHelper
import okhttp3.OkHttpClient
import okio.ByteString.Companion.decodeBase64
import openai.OpenAiRepositoryImpl
import openai.PromptProviderImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import speech.SpeechRecognizerState
import speechrecorder.SpeechRecorderImplFactory
import stubs.BackendStub
import texttospeech.TextToSpeechAdapterImpl
import vibration.VibrationHelper
import java.io.File

/** The learner's voice input, built from its factories as the app component joins them. */
@RunWith(RobolectricTestRunner::class)
class VoiceInputControllerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val stub = BackendStub(0).start()
    private val standIn = StandInApp(stub, app.filesDir)
    /**
     * A separate Retrofit for the OpenAI-style APIs. Scalars comes before Gson so that plain
     * String bodies go as text, because Gson would otherwise claim them. Every request gets a
     * fixed bearer header.
     */
    private val openAiRetrofit = Retrofit.Builder().baseUrl(stub.url())
        .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer test").build()) }.build())
        .build()

    /**
     * Lazy, so it is built on first use, after each test has granted permissions or registered a
     * recognizer.
     */
    private val voiceInput: VoiceInputController by lazy {
        val module = AppModule(app)
        val application = Provider { app }
        val analytics = Provider<Analytics> { object : Analytics { override fun log(vararg events: AnalyticsEvent, forceSend: Boolean) = Unit } }
        val osVersion = SdkVersionProvider(module)
        val androidRecognizers = AndroidSpeechRecognizerFactory(
            osVersion, NativeSpeechAvailableProvider(module, application), SpeechRecognizerHelper.InstanceHolder.instance(), analytics,
            NativeSpeechRecognizerProvider(module, NativeSpeechRecognizerFactory(application, TtsServiceNameProvider(module, osVersion)))
        )
        val recordingPath = MediaRecorderFilePathProvider(module, application)
        val speechRecorders = SpeechRecorderImplFactory(
            RecordedAudioFileProvider(module, recordingPath), MediaRecorderProvider(module, ContextPathFactory(recordingPath, application)), analytics
        )
        val openAiRepository = Provider { OpenAiRepositoryImpl(openAiRetrofit.create(OpenAiApi::class.java), PromptProviderImpl(app)) }
        // The speech recognizer factory is given both the Android recognizers and the OpenAI path,
        // which records and then transcribes; get() builds the controller.
        VoiceInputFactory(
            application, SpeechRecognizerFactory(androidRecognizers, OpenAiRecognizerFactoryProvider(openAiRepository, speechRecorders)),
            Provider { standIn.appSettings }, ApplicationScopeProvider(module), analytics,
            Provider<VibrationHelper> { object : VibrationHelper { override fun vibrate(type: vibration.VibrationType) = Unit } }
        ).get()
    }

    @After
    fun close() {
        standIn.close()
        stub.stop()
    }

    @Test
    fun androidRecognizerPutsWhatItHearsIntoTheInput() {
        // Registers a recognizer service and grants the microphone, so the Android recognizer path
        // is used.
        app.giveSpeechRecognizer()

        voiceInput.startListening("de")
        // The recognizer appears only after startListening has done its work, so the test waits
        // for it before driving its callbacks.
        waitUntil { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertEquals("de", recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        recognizer.triggerOnReadyForSpeech(Bundle())
        // The controller reaches Listening from the ready callback, so the test waits for it
        // before sending partial results.
        waitUntil { voiceInput.state.value == SpeechRecognizerState.Listening }
        recognizer.triggerOnPartialResults(heard("Wo ist"))
        waitUntil { voiceInput.partialResult.value == "Wo ist" }
        // The final results are delivered after stopListening, and the state must end as a Result
        // holding the full sentence rather than the partial one.
        voiceInput.stopListening()
        recognizer.triggerOnResults(heard("Wo ist der Bahnhof"))
        waitUntil { voiceInput.state.value == SpeechRecognizerState.Result("Wo ist der Bahnhof") }
    }

    @Test
    fun withoutAndroidRecognizerTheRecordingIsTranscribed() {
        // Only the permission is granted, with no recognizer service, so the controller takes the
        // recording and transcription path.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

        voiceInput.startListening("en")
        waitUntil { voiceInput.state.value == SpeechRecognizerState.Listening }
        // The microphone: what the learner says lands in the recording.
        val speech = runBlocking {
            // Synthesized through the stub's text-to-speech route, which answers with a URL whose
            // part after the comma is base64 audio.
            TextToSpeechAdapterImpl(openAiRetrofit.create(TextToSpeechApi::class.java), "test-key")
                .synthesize("Where is the station?", "en", ChatbotVoice.FEMALE, 1.0)
        }
        // Written to the cache file before stopListening, so the file holds the audio when it is
        // sent. The last wait ends only if the transcription gives back the spoken sentence.
        File(app.cacheDir, "recording.m4a").writeBytes(speech.url.substringAfter(",").decodeBase64()!!.toByteArray())
        voiceInput.stopListening()
        waitUntil { voiceInput.state.value == SpeechRecognizerState.Result("Where is the station?") }
    }

    @Test
    fun voiceInputFailsWithoutTheMicrophonePermissionOrWhenNothingIsRecorded() {
        // Without RECORD_AUDIO the state is already Error when startListening returns, so no wait
        // is needed.
        voiceInput.startListening("en")
        assertEquals(SpeechRecognizerState.Error, voiceInput.state.value)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        voiceInput.startListening("en")
        waitUntil { voiceInput.state.value == SpeechRecognizerState.Listening }
        // Stopping with nothing written to the recording file must end in Error.
        voiceInput.stopListening()
        waitUntil { voiceInput.state.value == SpeechRecognizerState.Error }
    }

}
