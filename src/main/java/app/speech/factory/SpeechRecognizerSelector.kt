package app.speech.factory

import com.belriria.student.feature.speech_recognition.SrMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import speech.SpeechRecognizer
import speech.SpeechRecognizerState

/**
 * Listens on the engine the user prefers: Android's own recognizer or OpenAI's transcription of a
 * recording. With no preference, or both engines allowed, Android's is used where the device has
 * one.
 */
class SpeechRecognizerSelector(
    private val androidSpeechRecognizerFactory: RecognizerFactory,
    private val openAiSpeechRecognizerFactory: RecognizerFactory,
) : SpeechRecognizer {
    private var current: SpeechRecognizer? = null

    override fun recognize(
        languageCode: String,
        mode: SrMode,
        onPartialResult: (String) -> Unit
    ): Flow<SpeechRecognizerState> {
        val recognizer = when (mode) {
            SrMode.USE_OPEN_AI_ENGINE -> openAiSpeechRecognizerFactory.create()
            SrMode.USE_ANDROID_ENGINE -> androidSpeechRecognizerFactory.create()
            SrMode.USE_BOTH_ENGINES, SrMode.NOT_SET ->
                androidSpeechRecognizerFactory.create() ?: openAiSpeechRecognizerFactory.create()
        }
        current = recognizer
        return recognizer?.recognize(languageCode, mode, onPartialResult) ?: flowOf(SpeechRecognizerState.Error)
    }

    override fun stop() {
        current?.stop()
    }
}
