/*
 * Hands out a SpeechRecognizer made by create() on what factoryProvider.get() returns, one per get
 * call.
 */
package app.di

import android.speech.SpeechRecognizer
import dagger.internal.Factory
import nativespeech.NativeSpeechRecognizerFactory

class NativeSpeechRecognizerProvider(
    private val module: AppModule,
    private val factoryProvider: NativeSpeechRecognizerFactory
) : Factory<SpeechRecognizer> {
    override fun get(): SpeechRecognizer = factoryProvider.get().create()
}
