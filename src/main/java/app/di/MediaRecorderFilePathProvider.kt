package app.di

import android.app.Application
import javax.inject.Provider
import dagger.internal.Factory

class MediaRecorderFilePathProvider(
    private val module: AppModule,
    private val applicationProvider: Provider<Application>
) : Factory<String> {
    /** Where the learner's spoken answer is recorded before it is sent for transcription. */
    override fun get(): String = applicationProvider.get().cacheDir.absolutePath + "/recording.m4a"
}
