package translation

/**
 * Translates chat text between two languages, given by their codes.
 */
interface TranslationService {
    suspend fun translate(text: String, sourceLanguage: String, targetLanguage: String): String
}
