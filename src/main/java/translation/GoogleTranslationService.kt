/*
 * Translates through Google's endpoint, sending the held API key as a query parameter, and returns
 * only the response's translated text.
 */
package translation

class GoogleTranslationService(
    private val apiKey: String,
    private val googleTranslationApi: GoogleTranslationApi
) : TranslationService {
    override suspend fun translate(text: String, sourceLanguage: String, targetLanguage: String): String =
        googleTranslationApi.translate(apiKey, TranslationRequestDto(text, sourceLanguage, targetLanguage))
            .translatedText
}
