package languagecorrection

/**
 * A learner's message and its corrected form; [explanations] say what was changed and why, and
 * are empty when nothing was.
 */
data class LanguageCorrection(
    val originalText: String,
    val correctedText: String,
    val explanations: List<String>
)
