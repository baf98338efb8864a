package audio

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.belriria.student.model.learning.exercise.Audio
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import user.UserRepository
import vibration.VibrationHelper
import vibration.VibrationType

/**
 * Plays an exercise's audio on one [AudioPlayer] (the one given, until [setAudioPlayer] swaps it)
 * and mirrors that player's state. While playback is disabled, requests to play are ignored.
 */
class AudioPlayerViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    audioPlayer: AudioPlayer,
    private val vibrator: VibrationHelper,
) : BaseViewModel(crashlytics, userRepository), AudioPlayerViewModel {

    private var player: AudioPlayer = audioPlayer
    private var playerStateJob: Job? = null

    private val playerState = MutableStateFlow(PlayerState.IDLE)
    private val playing = MutableStateFlow(false)
    private val showSeekbar = MutableStateFlow(false)
    private val slowPlayback = MutableStateFlow(false)
    private var playbackEnabled = true

    init {
        observe(audioPlayer)
    }

    override fun setAudioPlayer(audioPlayer: AudioPlayer) {
        player = audioPlayer
        observe(audioPlayer)
    }

    private fun observe(audioPlayer: AudioPlayer) {
        playerStateJob?.cancel()
        playerStateJob = viewModelScope.launch {
            audioPlayer.state.collect { state ->
                playerState.value = state
                playing.value = state == PlayerState.PLAYING
                // The seekbar is only of use while there is audio loaded.
                showSeekbar.value = state != PlayerState.IDLE
            }
        }
    }

    override fun playAudio(audio: Audio, playWhenReady: Boolean) {
        if (!playbackEnabled) return
        player.play(audio, playWhenReady)
    }

    /** Plays [audio] at slow speed if [isSlowPlayback], else at normal speed. */
    override fun queueAudio(audio: Audio, isSlowPlayback: Boolean) {
        setSlowPlayback(isSlowPlayback)
        playAudio(audio)
    }

    override fun startPlayback() {
        if (!playbackEnabled) return
        player.resume()
    }

    override fun pausePlayback() {
        player.pause()
    }

    override fun stopPlayback() {
        player.stop()
    }

    override fun seekTo(position: Int) {
        player.seekTo(position.toLong())
    }

    override fun setLooping(looping: Boolean) {
        player.setLooping(looping)
    }

    override fun setPlaybackEnabled(enabled: Boolean) {
        playbackEnabled = enabled
    }

    override fun setSlowPlayback(slow: Boolean) {
        slowPlayback.value = slow
        player.setSpeed(if (slow) SLOW_SPEED else NORMAL_SPEED)
    }

    override fun isSlowPlaybackEnabled(): StateFlow<Boolean> = slowPlayback.asStateFlow()

    override fun isPlaying(): StateFlow<Boolean> = playing.asStateFlow()

    override fun getPlayerState(): StateFlow<PlayerState> = playerState.asStateFlow()

    override fun getShowSeekbarForPlayer(): StateFlow<Boolean> = showSeekbar.asStateFlow()

    /** Pauses what is playing, else plays the loaded audio on; either way with a tap vibration. */
    override fun onPlaybackButtonClicked() {
        vibrator.vibrate(VibrationType.TAP)
        if (playing.value) pausePlayback() else startPlayback()
    }

    private companion object {
        const val NORMAL_SPEED = 1f
        const val SLOW_SPEED = 0.7f
    }
}
