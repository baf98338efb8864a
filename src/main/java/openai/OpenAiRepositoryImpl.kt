/*
 * Sends a recording to OpenAI's transcription API and returns the text. The whole file is read
 * into memory and base64-encoded, so the request body is about a third larger than the recording.
 * A prompt from resources and a fixed model name go along with the language code.
 */
package openai

import api.OpenAiApi
import api.TranscriptionRequestDto
import okio.ByteString.Companion.toByteString
import java.io.File

class OpenAiRepositoryImpl(
    private val openAiApi: OpenAiApi,
    private val promptProvider: PromptProviderImpl
) {
    /** Returns what is said in the recording [audioFile], spoken in the language [languageCode]. */
    suspend fun transcribe(audioFile: File, languageCode: String): String =
        openAiApi.transcribe(
            TranscriptionRequestDto(
                audioContent = audioFile.readBytes().toByteString().base64(),
                languageCode = languageCode,
                prompt = promptProvider.transcriptionPrompt(),
                model = TRANSCRIPTION_MODEL
            )
        ).text

    private companion object {
        /**
         * The model name sent with every transcription request.
         */
        const val TRANSCRIPTION_MODEL = "whisper-1"
    }
}
