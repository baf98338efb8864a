package openaispeech

import app.speech.factory.RecognizerFactory
import javax.inject.Provider
import openai.OpenAiRepositoryImpl
import speechrecorder.SpeechRecorderImpl

/** Makes recognizers that record the learner and have OpenAI transcribe the recording. */
class OpenAiSpeechRecognizerFactory(
    private val openAiRepository: OpenAiRepositoryImpl,
    private val speechRecorderProvider: Provider<SpeechRecorderImpl>
) : RecognizerFactory {
    override fun create(): OpenAiSpeechRecognizer = OpenAiSpeechRecognizer(openAiRepository, speechRecorderProvider.get())
}
