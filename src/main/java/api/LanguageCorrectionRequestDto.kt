/*
 * The body asking for a correction of text in the given language code.
 */
package api

data class LanguageCorrectionRequestDto(
    val text: String,
    val languageCode: String
)
