package app.speech

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotVoice
import com.belriria.student.model.learning.exercise.Audio

/**
 * Turns chat text into speech the audio player can play.
 */
interface TextToSpeechAdapter {
    /** [speakingRate] 1.0 is normal speed. */
    suspend fun synthesize(text: String, languageCode: String, voice: ChatbotVoice, speakingRate: Double): Audio
}
