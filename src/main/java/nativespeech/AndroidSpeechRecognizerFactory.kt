/*
 * Supplies a recognizer factory for Android's built-in speech recognition, which gives null where
 * the device has no recognition service.
 */
package nativespeech

import analytics.Analytics
import android.speech.SpeechRecognizer
import app.di.NativeSpeechAvailableProvider
import app.speech.factory.RecognizerFactory
import dagger.internal.Factory
import javax.inject.Provider

class AndroidSpeechRecognizerFactory(
    private val osVersionProvider: Provider<Int>,
    private val isRecognitionAvailableProvider: NativeSpeechAvailableProvider,
    private val speechRecognizerHelper: SpeechRecognizerHelper,
    private val analyticsProvider: Provider<Analytics>,
    private val speechRecognizerProvider: Provider<SpeechRecognizer>
) : Factory<RecognizerFactory> {
    /** Makes Android recognizers while the device has a speech recognition service. */
    override fun get(): RecognizerFactory = RecognizerFactory {
        // The check runs each time the returned factory is called, not when get() runs, so a
        // service that appears or goes away later is seen.
        if (isRecognitionAvailableProvider.get()) {
            // Each recognizer gets a new Android SpeechRecognizer from the provider.
            NativeSpeechRecognizer(speechRecognizerProvider.get(), speechRecognizerHelper)
        } else {
            // Null tells the caller that no native recognizer can be made on this device.
            null
        }
    }
}
