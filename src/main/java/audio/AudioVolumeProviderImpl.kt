/*
 * Reads the music stream's volume from AudioManager on every access and keeps the warning flag
 * only in this instance.
 */
package audio

import android.media.AudioManager

class AudioVolumeProviderImpl(private val audioManager: AudioManager) : AudioVolumeProvider {
    /**
     * For example, 5 of a maximum 15 gives 0.33.
     */
    override val volume: Float
        get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    override var hasWarningShown: Boolean = false
        private set

    override fun markWarningShown() {
        hasWarningShown = true
    }
}
