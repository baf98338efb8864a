/*
 * Forwards every Audio collected from a flow to the wrapped player's play method with true as its
 * second argument, and reports that same bound method reference as its function delegate.
 */
package app.chatbot

import audio.AudioPlayer
import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

class AudioPlayAdapter(val player: AudioPlayer) : FlowCollector<Audio>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return AdaptedFunctionReference(
            2,
            player,
            AudioPlayer::class.java,
            "play",
            "play(Lcom/belriria/student/model/learning/exercise/Audio;Z)V",
            4
        )
    }

    override suspend fun emit(value: Audio) {
        player.play(value, true)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both go through the delegate, so two adapters over the same player
        // compare equal and share a hash.
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
