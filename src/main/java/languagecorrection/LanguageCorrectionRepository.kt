package languagecorrection

interface LanguageCorrectionRepository {
    /** Corrects [text] written in the language [languageCode]. */
    suspend fun correct(text: String, languageCode: String): LanguageCorrection
}
