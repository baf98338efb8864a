package audio

import android.media.AudioManager

class AudioVolumeProviderImpl(private val audioManager: AudioManager) : AudioVolumeProvider
