/*
 * Supplies a new AudioPlayerImpl around the ExoPlayer the provider returns at each get().
 */
package audio

import app.di.ExoPlayerProvider
import dagger.internal.Factory

class AudioPlayerImplFactory(
    private val exoPlayerProvider: ExoPlayerProvider
) : Factory<AudioPlayerImpl> {
    override fun get(): AudioPlayerImpl = AudioPlayerImpl(exoPlayerProvider.get())
}
