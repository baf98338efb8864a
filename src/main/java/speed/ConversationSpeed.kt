package speed

import androidx.annotation.StringRes
import com.belriria.student.R

/** The paces the chatbot can speak at; [speakingRate] 1.0 is normal speed. */
enum class ConversationSpeed(@StringRes val label: Int, val speakingRate: Double) {
    SLOW(R.string.conversation_speed_slow, 0.75),
    NORMAL(R.string.conversation_speed_normal, 1.0),
    FAST(R.string.conversation_speed_fast, 1.25),
}

/** A row of the conversation speed screen. */
data class ConversationSpeedItem(val speed: ConversationSpeed, val isSelected: Boolean)
