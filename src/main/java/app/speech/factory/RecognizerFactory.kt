package app.speech.factory

import speech.SpeechRecognizer

/** Makes the recognizer of one speech engine. */
fun interface RecognizerFactory {
    /** A new recognizer, or null where the engine can't run on this device. */
    fun create(): SpeechRecognizer?
}
