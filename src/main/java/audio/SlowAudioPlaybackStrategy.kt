package audio

import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.CoroutineScope

/** Plays an exercise's audio, slowly when the learner asks for the same audio again. */
interface SlowAudioPlaybackStrategy {
    fun attach(scope: CoroutineScope, audioPlayerViewModel: AudioPlayerViewModel)

    fun play(audio: Audio)
}
