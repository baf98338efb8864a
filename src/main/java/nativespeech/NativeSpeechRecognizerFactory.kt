/*
 * Builds the native recognizer factory from a context and the speech service component name that
 * TtsServiceNameProvider returns.
 */
package nativespeech

import android.content.Context
import app.di.TtsServiceNameProvider
import dagger.internal.Factory
import javax.inject.Provider

class NativeSpeechRecognizerFactory(
    private val contextProvider: Provider<out Context>,
    private val componentNameProvider: TtsServiceNameProvider
) : Factory<NativeSpeechRecognizerFactoryImpl> {
    /**
     * Each get() makes a new factory instance.
     */
    override fun get(): NativeSpeechRecognizerFactoryImpl =
        NativeSpeechRecognizerFactoryImpl(contextProvider.get(), componentNameProvider.get())
}
