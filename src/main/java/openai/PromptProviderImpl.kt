package openai

import android.content.Context
import com.belriria.student.R

/**
 * The prompts sent along with OpenAI requests, from the app's resources.
 */
class PromptProviderImpl(private val context: Context) {
    /** Asks the transcription to keep what the learner said, mistakes included. */
    fun transcriptionPrompt(): String = context.getString(R.string.openai_transcription_prompt)
}
