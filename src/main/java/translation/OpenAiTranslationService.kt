/*
 * Translates through the backend's AI endpoint, which takes no key parameter, and returns just the
 * response's translated text.
 */
package translation

class OpenAiTranslationService(
    private val openAiTranslationApi: OpenAiTranslationApi
) : TranslationService {
    override suspend fun translate(text: String, sourceLanguage: String, targetLanguage: String): String =
        openAiTranslationApi.translate(TranslationRequestDto(text, sourceLanguage, targetLanguage))
            .translatedText
}
