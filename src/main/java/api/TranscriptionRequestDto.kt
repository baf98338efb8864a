package api

/**
 * [audioContent] is the recorded file, base64-encoded.
 */
data class TranscriptionRequestDto(
    val audioContent: String,
    val languageCode: String,
    val prompt: String,
    val model: String
)
