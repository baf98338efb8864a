package audio

import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.flow.StateFlow

/** Playback state and controls of an exercise's audio player view; exercise view models delegate to it. */
interface AudioPlayerViewModel {
    fun setAudioPlayer(audioPlayer: AudioPlayer)
    fun playAudio(audio: Audio, playWhenReady: Boolean = true)
    fun queueAudio(audio: Audio, isSlowPlayback: Boolean)
    fun startPlayback()
    fun pausePlayback()
    fun stopPlayback()
    fun seekTo(position: Int)
    fun setLooping(looping: Boolean)
    fun setPlaybackEnabled(enabled: Boolean)
    fun setSlowPlayback(slow: Boolean)
    fun isSlowPlaybackEnabled(): StateFlow<Boolean>
    fun isPlaying(): StateFlow<Boolean>
    fun getPlayerState(): StateFlow<PlayerState>
    fun getShowSeekbarForPlayer(): StateFlow<Boolean>
    fun onPlaybackButtonClicked()
}
