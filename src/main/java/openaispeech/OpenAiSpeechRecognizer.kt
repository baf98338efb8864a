/*
 * Turns one recording into a flow. Collecting starts the recorder and emits Listening, then waits
 * until stop(). Once stopped, the recorder's file goes to OpenAI and Loading is followed by the
 * transcript as a Result. Any failure in recording or transcription is caught downstream and
 * becomes a single Error.
 */
package openaispeech

import com.belriria.student.feature.speech_recognition.SrMode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import openai.OpenAiRepositoryImpl
import speech.SpeechRecognizer
import speech.SpeechRecognizerState
import speechrecorder.SpeechRecorderImpl

/** Records the learner until [stop], then has OpenAI transcribe the recording; no partial texts. */
class OpenAiSpeechRecognizer(
    private val openAiRepository: OpenAiRepositoryImpl,
    private val speechRecorder: SpeechRecorderImpl
) : SpeechRecognizer {
    /**
     * Completed by the first stop() and never reset. A stop() before or during collection ends the
     * wait, and a later recognize on the same instance does not wait at all.
     */
    private val stopped = CompletableDeferred<Unit>()

    override fun recognize(
        languageCode: String,
        mode: SrMode,
        onPartialResult: (String) -> Unit
    ): Flow<SpeechRecognizerState> = flow {
        // Recording starts before Listening is emitted, so the learner's first words are captured.
        speechRecorder.start()
        val recording = try {
            emit(SpeechRecognizerState.Listening)
            stopped.await()
            // The recording file returned by stop() is what gets transcribed.
            speechRecorder.stop()
        } catch (e: Throwable) {
            // If emitting, waiting or stopping throws, including on cancellation, the recorder is
            // released before the error is rethrown.
            speechRecorder.release()
            throw e
        }
        // Loading is emitted only after recording has stopped successfully.
        emit(SpeechRecognizerState.Loading)
        emit(SpeechRecognizerState.Result(openAiRepository.transcribe(recording, languageCode)))
    }.catch { emit(SpeechRecognizerState.Error) }

    override fun stop() {
        // A second stop() changes nothing, because the deferred is already complete.
        stopped.complete(Unit)
    }
}
