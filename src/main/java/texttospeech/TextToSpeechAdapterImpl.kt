package texttospeech

import api.SpeechSynthesisRequestDto
import api.TextToSpeechApi
import app.speech.TextToSpeechAdapter
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotVoice
import com.belriria.student.model.learning.exercise.Audio

/**
 * The speech comes back as a WAV file; it is handed on inline as a data URI, so nothing is stored.
 */
class TextToSpeechAdapterImpl(
    private val textToSpeechApi: TextToSpeechApi,
    private val apiKey: String
) : TextToSpeechAdapter {
    override suspend fun synthesize(text: String, languageCode: String, voice: ChatbotVoice, speakingRate: Double): Audio {
        val speech = textToSpeechApi.synthesize(
            apiKey,
            SpeechSynthesisRequestDto(text, languageCode, voice.id, speakingRate)
        )
        return Audio("data:audio/wav;base64,${speech.audioContent}")
    }
}
