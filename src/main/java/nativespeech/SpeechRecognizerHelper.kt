package nativespeech

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

/** The intent that asks Android's recognizer for a language, and the text of its results. */
class SpeechRecognizerHelper {
    fun recognizerIntent(languageCode: String): Intent =
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)

    /** The likeliest text of [results], or null when nothing was heard. */
    fun text(results: Bundle?): String? =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.takeIf { it.isNotBlank() }

    object InstanceHolder {
        private val INSTANCE = SpeechRecognizerHelper()

        @JvmStatic
        fun instance(): SpeechRecognizerHelper = INSTANCE
    }
}
