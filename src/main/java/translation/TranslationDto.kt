/*
 * The response body of both translation endpoints; only translatedText is read from it.
 */
package translation

data class TranslationDto(
    val translatedText: String
)
