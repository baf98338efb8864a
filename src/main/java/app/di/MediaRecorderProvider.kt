/*
 * Returns the MediaRecorder from create() on whatever mediaStorageProvider.get() yields, repeated
 * on every get.
 */
package app.di

import android.media.MediaRecorder
import dagger.internal.Factory
import voice.ContextPathFactory

class MediaRecorderProvider(
    private val module: AppModule,
    private val mediaStorageProvider: ContextPathFactory
) : Factory<MediaRecorder> {
    override fun get(): MediaRecorder = mediaStorageProvider.get().create()
}
