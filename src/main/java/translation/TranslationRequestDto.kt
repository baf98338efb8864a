package translation

/**
 * Language codes as [com.belriria.student.model.core.TargetLanguage.code] gives them.
 */
data class TranslationRequestDto(
    val text: String,
    val sourceLanguage: String,
    val targetLanguage: String
)
