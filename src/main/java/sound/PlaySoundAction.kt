package sound

import audio.AudioPlayer

/** Retrying a sound that failed to play plays [source] on [player] again. */
class PlaySoundAction(private val player: AudioPlayer, private val source: AudioSource) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) = player.play(source.audio())
}
