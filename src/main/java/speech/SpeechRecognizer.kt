package speech

import com.belriria.student.feature.speech_recognition.SrMode
import kotlinx.coroutines.flow.Flow

/** Turns the learner's speech into text. */
interface SpeechRecognizer {
    /**
     * Listens for speech in [languageCode] while the flow is collected: Listening once the
     * microphone is open, Loading when listening ended, then one Result or Error. The text heard
     * so far goes to [onPartialResult]. [mode] is the engine the user prefers; a recognizer of one
     * engine ignores it.
     */
    fun recognize(languageCode: String, mode: SrMode, onPartialResult: (String) -> Unit): Flow<SpeechRecognizerState>

    /** Ends listening; what was heard is then recognized. */
    fun stop()
}
