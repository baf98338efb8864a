/*
 * Uses a real ExoPlayer under Robolectric to check that AudioPlayerImpl.play replaces the loaded
 * item rather than adding to it.
 */
package audio

import androidx.media3.exoplayer.ExoPlayer
import com.belriria.student.model.learning.exercise.Audio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AudioPlayerImplTest {
    @Test
    fun playReplacesTheLoadedAudio() {
        val exoPlayer = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        val player = AudioPlayerImpl(exoPlayer)

        player.play(Audio("https://example.com/first.mp3"))
        player.play(Audio("https://example.com/second.mp3"), playWhenReady = false)

        // One item, the second URI and playWhenReady false from the second call show that the
        // first item and its play flag are gone.
        assertEquals(1, exoPlayer.mediaItemCount)
        assertEquals(
            "https://example.com/second.mp3",
            exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString()
        )
        assertFalse(exoPlayer.playWhenReady)
        exoPlayer.release()
    }
}
