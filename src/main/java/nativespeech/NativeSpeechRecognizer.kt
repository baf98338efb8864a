/*
 * Turns one listening session of Android's recognizer into a Flow of states: Listening once ready,
 * Loading after speech ends, then a single Result or Error, after which the flow closes. Partial
 * texts bypass the flow and go straight to onPartialResult. Collecting sets the listener and
 * starts listening. When the flow ends or the collector cancels, the recognizer is destroyed, so
 * each instance serves one collection.
 */
package nativespeech

import android.os.Bundle
import android.speech.RecognitionListener
import com.belriria.student.feature.speech_recognition.SrMode
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import speech.SpeechRecognizer
import speech.SpeechRecognizerState

/** Listens with Android's own [recognizer], which hears partial texts too; used on the main thread. */
class NativeSpeechRecognizer(
    private val recognizer: android.speech.SpeechRecognizer,
    private val helper: SpeechRecognizerHelper
) : SpeechRecognizer {
    override fun recognize(
        languageCode: String,
        mode: SrMode,
        onPartialResult: (String) -> Unit
    ): Flow<SpeechRecognizerState> = callbackFlow {
        recognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                trySend(SpeechRecognizerState.Listening)
            }

            override fun onEndOfSpeech() {
                trySend(SpeechRecognizerState.Loading)
            }

            override fun onPartialResults(partialResults: Bundle?) {
                helper.text(partialResults)?.let(onPartialResult)
            }

            override fun onResults(results: Bundle?) {
                // A null bundle, an empty list or a blank best text becomes Error, never an empty
                // Result.
                trySend(helper.text(results)?.let { SpeechRecognizerState.Result(it) } ?: SpeechRecognizerState.Error)
                // Closing ends the flow, which runs the awaitClose block and destroys the
                // recognizer.
                close()
            }

            override fun onError(error: Int) {
                trySend(SpeechRecognizerState.Error)
                // Any error code ends the session the same way; the code itself is not passed on.
                close()
            }

            override fun onBeginningOfSpeech() = Unit

            override fun onRmsChanged(rmsdB: Float) = Unit

            override fun onBufferReceived(buffer: ByteArray?) = Unit

            override fun onEvent(eventType: Int, params: Bundle?) = Unit
        })
        // Listening starts only after the listener is set, so no early callback is missed.
        recognizer.startListening(helper.recognizerIntent(languageCode))
        // Keeps the flow open until onResults or onError closes it or the collector cancels.
        awaitClose { recognizer.destroy() }
    }

    override fun stop() {
        // Ends input early; the outcome still arrives through onResults or onError.
        recognizer.stopListening()
    }
}
