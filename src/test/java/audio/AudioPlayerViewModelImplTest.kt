/*
 * Tests AudioPlayerViewModelImpl against FakePlayer, whose state changes the moment a method is
 * called. After idling the main looper, a test can read the view model's published state, the
 * audio it passed on and the vibrations it asked for. The user repository is a dynamic proxy that
 * throws on any call, so a test fails if the view model touches it. The tests cover play and stop,
 * disabled playback, slow speed, the play/pause button with its tap vibration, and following a
 * swapped-in player.
 */
package audio

import android.os.Looper
import com.belriria.student.model.learning.exercise.Audio
import crashlytics.CrashlyticsLogger
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.UserRepository
import vibration.VibrationHelper
import vibration.VibrationType

@RunWith(RobolectricTestRunner::class)
class AudioPlayerViewModelImplTest {
    /** Plays at once what it is given, and stops at once. */
    private class FakePlayer : AudioPlayer {
        override val state = MutableStateFlow(PlayerState.IDLE)
        val played = mutableListOf<Audio>()
        var playbackSpeed = 1f

        override fun play(audio: Audio, playWhenReady: Boolean) {
            played += audio
            // playWhenReady alone picks PLAYING or PAUSED, with no buffering step in between.
            state.value = if (playWhenReady) PlayerState.PLAYING else PlayerState.PAUSED
        }

        override fun resume() {
            state.value = PlayerState.PLAYING
        }

        override fun pause() {
            state.value = PlayerState.PAUSED
        }

        override fun stop() {
            state.value = PlayerState.IDLE
        }

        override fun seekTo(positionMs: Long) = Unit
        override fun setLooping(looping: Boolean) = Unit
        override fun setSpeed(speed: Float) {
            playbackSpeed = speed
        }
    }

    private val player = FakePlayer()
    private val vibrations = mutableListOf<VibrationType>()
    private val viewModel = AudioPlayerViewModelImpl(
        crashlytics = object : CrashlyticsLogger {
            override fun recordException(throwable: Throwable) = Unit
        },
        userRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository::class.java)) { _, _, _ -> error("unused") } as UserRepository,
        audioPlayer = player,
        vibrator = object : VibrationHelper {
            override fun vibrate(type: VibrationType) {
                vibrations += type
            }
        },
    )
    private val audio = Audio("https://example.com/word.mp3")

    /**
     * Runs everything queued on the main looper before a test reads the view model's state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun playingAndStoppingShowInTheState() {
        viewModel.playAudio(audio)
        idle()
        assertTrue(viewModel.isPlaying().value)
        assertEquals(PlayerState.PLAYING, viewModel.getPlayerState().value)

        viewModel.stopPlayback()
        idle()
        assertFalse(viewModel.isPlaying().value)
        assertEquals(PlayerState.IDLE, viewModel.getPlayerState().value)
    }

    @Test
    fun nothingPlaysWhilePlaybackIsDisabled() {
        viewModel.setPlaybackEnabled(false)
        viewModel.playAudio(audio)
        viewModel.queueAudio(audio, isSlowPlayback = true)
        idle()
        // While playback is disabled, neither playAudio nor queueAudio reaches the player.
        assertEquals(emptyList<Audio>(), player.played)
        assertFalse(viewModel.isPlaying().value)
    }

    @Test
    fun slowAudioIsPlayedAtLowerSpeed() {
        viewModel.queueAudio(audio, isSlowPlayback = true)
        idle()
        assertEquals(listOf(audio), player.played)
        // Only checks that the speed is below 1, not its exact value.
        assertTrue(player.playbackSpeed < 1f)
        assertTrue(viewModel.isSlowPlaybackEnabled().value)
    }

    @Test
    fun playbackButtonPausesWhatPlaysAndPlaysWhatIsPaused() {
        viewModel.playAudio(audio)
        idle()
        viewModel.onPlaybackButtonClicked()
        idle()
        assertEquals(PlayerState.PAUSED, viewModel.getPlayerState().value)

        viewModel.onPlaybackButtonClicked()
        idle()
        assertEquals(PlayerState.PLAYING, viewModel.getPlayerState().value)
        // Each click asks for one TAP vibration.
        assertEquals(listOf(VibrationType.TAP, VibrationType.TAP), vibrations)
    }

    @Test
    fun aSwappedInPlayerIsTheOneFollowed() {
        val other = FakePlayer()
        viewModel.setAudioPlayer(other)
        viewModel.playAudio(audio)
        idle()
        // The first player received nothing, because playAudio went to the swapped-in one.
        assertEquals(emptyList<Audio>(), player.played)
        assertTrue(viewModel.isPlaying().value)

        // The old player switching to PLAYING is ignored; the new one stopping is what makes
        // isPlaying false.
        player.resume()
        other.stop()
        idle()
        assertFalse(viewModel.isPlaying().value)
    }
}
