package audio

import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.flow.StateFlow

interface AudioPlayer {
    /** What the player is doing; IDLE while nothing is loaded, once stopped and once the audio has ended. */
    val state: StateFlow<PlayerState>

    /** Replaces whatever is loaded with [audio]; it starts as soon as it is buffered if [playWhenReady]. */
    fun play(audio: Audio, playWhenReady: Boolean = true)

    /** Plays the loaded audio on from where it paused, or from the start once stopped or ended. */
    fun resume()

    fun pause()

    /** Stops the loaded audio and rewinds it to the start. */
    fun stop()

    fun seekTo(positionMs: Long)

    /** While [looping], the loaded audio starts over each time it ends. */
    fun setLooping(looping: Boolean)

    /** [speed] 1 is normal, lower is slower. */
    fun setSpeed(speed: Float)
}
