/*
 * Supplies OpenAiSpeechRecognizerFactory to the dependency graph: each get() builds a new one from
 * the repository its provider returns at that call and the single recorder factory held here.
 */
package app.speech.openai

import dagger.internal.Factory
import javax.inject.Provider
import openai.OpenAiRepositoryImpl
import openaispeech.OpenAiSpeechRecognizerFactory
import speechrecorder.SpeechRecorderImplFactory

class OpenAiRecognizerFactoryProvider(
    private val openAiRepositoryProvider: Provider<OpenAiRepositoryImpl>,
    private val speechRecorderFactory: SpeechRecorderImplFactory
) : Factory<OpenAiSpeechRecognizerFactory> {
    override fun get(): OpenAiSpeechRecognizerFactory =
        OpenAiSpeechRecognizerFactory(openAiRepositoryProvider.get(), speechRecorderFactory)
}
