package api

/**
 * [voiceId] is a [com.belriria.student.feature.dashboard.learning.chatbot.ChatbotVoice.id];
 * [speakingRate] 1.0 is normal speed.
 */
data class SpeechSynthesisRequestDto(
    val text: String,
    val languageCode: String,
    val voiceId: String,
    val speakingRate: Double
)
