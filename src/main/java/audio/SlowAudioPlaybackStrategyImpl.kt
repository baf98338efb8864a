/*
 * Alternates normal and slow playback of a repeated audio through the attached view model; until
 * attach() is called, play() does nothing.
 */
package audio

import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.CoroutineScope
import usersettings.UserSettingsRepository

class SlowAudioPlaybackStrategyImpl(
    private val userSettingsRepository: UserSettingsRepository
) : SlowAudioPlaybackStrategy {
    private var audioPlayerViewModel: AudioPlayerViewModel? = null
    private var lastAudio: Audio? = null

    override fun attach(scope: CoroutineScope, audioPlayerViewModel: AudioPlayerViewModel) {
        this.audioPlayerViewModel = audioPlayerViewModel
    }

    /** Plays [audio]; asked for again right after, it plays slowly, and the next time normally. */
    override fun play(audio: Audio) {
        // Repeats are decided by Audio's equality: play(A) is normal, play(A) again slow, a third
        // play(A) normal; play(A) then play(B) are both normal.
        val repeated = audio == lastAudio
        audioPlayerViewModel?.queueAudio(audio, isSlowPlayback = repeated)
        lastAudio = if (repeated) null else audio
    }
}
