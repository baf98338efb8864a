package api

/**
 * [audioContent] is a WAV file, base64-encoded.
 */
data class SpeechSynthesisDto(
    val audioContent: String
)
