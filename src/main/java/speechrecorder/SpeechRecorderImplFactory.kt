/*
 * Builds a SpeechRecorderImpl for dependency injection, taking the file, recorder and analytics
 * from their providers.
 */
package speechrecorder

import analytics.Analytics
import android.media.MediaRecorder
import dagger.internal.Factory
import java.io.File
import javax.inject.Provider

class SpeechRecorderImplFactory(
    private val recordedFileProvider: Provider<File>,
    private val mediaRecorderProvider: Provider<MediaRecorder>,
    private val analyticsProvider: Provider<Analytics>
) : Factory<SpeechRecorderImpl> {
    /**
     * Each call makes a new recorder around whatever its three providers return at that moment.
     */
    override fun get(): SpeechRecorderImpl =
        SpeechRecorderImpl(recordedFileProvider.get(), mediaRecorderProvider.get(), analyticsProvider.get())
}
