/*
 * The text that a transcription request returned for the recorded audio.
 */
package api

data class TranscriptionDto(
    val text: String
)
