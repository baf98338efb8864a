/*
 * Supplies a new AudioVolumeProviderImpl on each get(), so each instance has its own warning flag.
 */
package audio

import android.media.AudioManager
import dagger.internal.Factory
import javax.inject.Provider

class AudioVolumeProviderImplFactory(
    private val audioManagerProvider: Provider<AudioManager>
) : Factory<AudioVolumeProviderImpl> {
    override fun get(): AudioVolumeProviderImpl = AudioVolumeProviderImpl(audioManagerProvider.get())
}
