/*
 * Sends the text and language code to the chatbot API's correction call and maps the reply to a
 * LanguageCorrection, so any error from the call reaches the caller.
 */
package languagecorrection

import api.AiChatbotApi
import api.LanguageCorrectionRequestDto
import api.toModel

class LanguageCorrectionRepositoryImpl(
    private val aiChatbotApi: AiChatbotApi
) : LanguageCorrectionRepository {
    override suspend fun correct(text: String, languageCode: String): LanguageCorrection =
        aiChatbotApi.correctLanguage(LanguageCorrectionRequestDto(text, languageCode)).toModel()
}
