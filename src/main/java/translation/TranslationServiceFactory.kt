package translation

import com.belriria.student.feature.dashboard.learning.chatbot.AiChatbot
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.feature.dashboard.learning.chatbot.StandardChatbot

/**
 * Picks the translation service for a chatbot: the AI chatbot's messages are translated by OpenAI
 * through the backend, the scripted chatbot's by Google.
 */
class TranslationServiceFactory(
    private val googleApiKey: String,
    private val googleTranslationApi: GoogleTranslationApi,
    private val openAiTranslationApi: OpenAiTranslationApi
) {
    fun create(chatbot: Chatbot): TranslationService = when (chatbot) {
        is StandardChatbot -> GoogleTranslationService(googleApiKey, googleTranslationApi)
        is AiChatbot -> OpenAiTranslationService(openAiTranslationApi)
    }
}
