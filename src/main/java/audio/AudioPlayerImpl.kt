package audio

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.belriria.student.model.learning.exercise.Audio

class AudioPlayerImpl(private val exoPlayer: ExoPlayer) : AudioPlayer {
    override fun play(audio: Audio, playWhenReady: Boolean) {
        exoPlayer.setMediaItem(MediaItem.fromUri(audio.url))
        exoPlayer.playWhenReady = playWhenReady
        exoPlayer.prepare()
    }
}
