package speech

/** Starts and stops the learner's voice input. */
interface SpeechHelper {
    /** Listens for speech in [languageCode]. */
    fun startListening(languageCode: String)

    /** Ends listening; the text of what was heard follows. */
    fun stopListening()
}
