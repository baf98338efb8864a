package flashcard

import androidx.media3.exoplayer.ExoPlayer
import audio.AudioPlayer
import audio.AudioPlayerImpl

/** The URL that one of the app's own audio players was last handed, and the speed it plays at. */
fun playing(player: AudioPlayer): Pair<String?, Float> {
    val exoPlayer = AudioPlayerImpl::class.java.getDeclaredField("exoPlayer").apply { isAccessible = true }.get(player) as ExoPlayer
    return exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString() to exoPlayer.playbackParameters.speed
}
