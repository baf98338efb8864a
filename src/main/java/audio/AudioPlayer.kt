package audio

import com.belriria.student.model.learning.exercise.Audio

interface AudioPlayer {
    /** Replaces whatever is loaded with [audio]; it starts as soon as it is buffered if [playWhenReady]. */
    fun play(audio: Audio, playWhenReady: Boolean = true)
}
