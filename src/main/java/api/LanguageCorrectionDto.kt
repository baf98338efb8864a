/*
 * A learner's text, its corrected form and the explanations; toModel copies them in order into
 * LanguageCorrection.
 */
package api

import languagecorrection.LanguageCorrection

data class LanguageCorrectionDto(
    val originalText: String,
    val correctedText: String,
    val explanations: List<String>
)

fun LanguageCorrectionDto.toModel() = LanguageCorrection(originalText, correctedText, explanations)
