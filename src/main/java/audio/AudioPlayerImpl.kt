/*
 * Wraps one ExoPlayer behind AudioPlayer: calls go straight to it, and a listener added at
 * construction maps its playback state after each batch of events onto PlayerState. So state
 * changes only once ExoPlayer reports, not when a method is called.
 */
package audio

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AudioPlayerImpl(private val exoPlayer: ExoPlayer) : AudioPlayer {
    private val _state = MutableStateFlow(PlayerState.IDLE)
    override val state: StateFlow<PlayerState> = _state.asStateFlow()

    init {
        exoPlayer.addListener(object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                _state.value = when (player.playbackState) {
                    Player.STATE_BUFFERING -> PlayerState.LOADING
                    // Ready with playWhenReady false, e.g. after play(audio, false) or pause(),
                    // reads as PAUSED.
                    Player.STATE_READY -> if (player.playWhenReady) PlayerState.PLAYING else PlayerState.PAUSED
                    else -> PlayerState.IDLE
                }
            }
        })
    }

    override fun play(audio: Audio, playWhenReady: Boolean) {
        exoPlayer.setMediaItem(MediaItem.fromUri(audio.url))
        exoPlayer.playWhenReady = playWhenReady
        exoPlayer.prepare()
    }

    override fun resume() {
        when (exoPlayer.playbackState) {
            // After stop() the player is idle and must be prepared again before play() can do
            // anything.
            Player.STATE_IDLE -> exoPlayer.prepare()
            // An ended player only plays again after seeking back to the start.
            Player.STATE_ENDED -> exoPlayer.seekToDefaultPosition()
        }
        exoPlayer.play()
    }

    override fun pause() {
        exoPlayer.pause()
    }

    override fun stop() {
        exoPlayer.stop()
        exoPlayer.seekToDefaultPosition()
    }

    override fun seekTo(positionMs: Long) {
        exoPlayer.seekTo(positionMs)
    }

    override fun setLooping(looping: Boolean) {
        exoPlayer.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    override fun setSpeed(speed: Float) {
        exoPlayer.setPlaybackSpeed(speed)
    }
}
