/*
 * Reports whether a speech recognition service is available on the device, checked against the
 * Application on each get.
 */
package app.di

import android.app.Application
import android.speech.SpeechRecognizer
import javax.inject.Provider
import dagger.internal.Factory

class NativeSpeechAvailableProvider(
    private val module: AppModule,
    private val applicationProvider: Provider<Application>
) : Factory<Boolean> {
    override fun get(): Boolean = SpeechRecognizer.isRecognitionAvailable(applicationProvider.get())
}
