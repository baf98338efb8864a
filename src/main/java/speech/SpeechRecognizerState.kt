package speech

/** How the learner's voice input goes, from the press of the record button to the text heard. */
sealed interface SpeechRecognizerState {
    data object Idle : SpeechRecognizerState

    /** Listening was asked for; the microphone is not open yet. */
    data object Starting : SpeechRecognizerState

    data object Listening : SpeechRecognizerState

    /** Listening ended; what was heard is being recognized. */
    data object Loading : SpeechRecognizerState

    data class Result(val text: String) : SpeechRecognizerState

    data object Error : SpeechRecognizerState
}
