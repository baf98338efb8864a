package nativespeech

import android.content.ComponentName
import android.content.Context
import android.speech.SpeechRecognizer

/** Makes Android recognizers bound to the speech service [componentName] names. */
class NativeSpeechRecognizerFactoryImpl(
    private val context: Context,
    private val componentName: String
) {
    fun create(): SpeechRecognizer =
        SpeechRecognizer.createSpeechRecognizer(context, ComponentName.unflattenFromString(componentName))
}
