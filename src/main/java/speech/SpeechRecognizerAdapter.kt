package speech

import kotlinx.coroutines.flow.StateFlow

/** The learner's voice input as the input screens show it. */
interface SpeechRecognizerAdapter : SpeechHelper {
    val state: StateFlow<SpeechRecognizerState>

    /** The text heard so far while listening, null before anything is heard. */
    val partialResult: StateFlow<String?>
}
