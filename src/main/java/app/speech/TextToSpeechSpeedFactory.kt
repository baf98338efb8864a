package app.speech

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import speed.ConversationSpeed

/**
 * The pace of the chatbot's spoken messages, which its view model reads: the one the learner picked
 * on the conversation speed screen while the app runs, normal at first.
 */
class TextToSpeechSpeedFactory {
    private val mutableSpeed = MutableStateFlow(ConversationSpeed.NORMAL)
    val speed: StateFlow<ConversationSpeed> = mutableSpeed.asStateFlow()

    fun setSpeed(speed: ConversationSpeed) {
        mutableSpeed.value = speed
    }

    /** The rate text-to-speech takes: 1.0 is normal speed. */
    fun speakingRate(): Double = speed.value.speakingRate
}
