package voice

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import org.robolectric.Shadows.shadowOf

/** Gives the app the microphone and the device's speech recognizer: Robolectric's, which a test makes hear. */
fun Application.giveSpeechRecognizer() {
    shadowOf(this).grantPermissions(Manifest.permission.RECORD_AUDIO)
    shadowOf(packageManager).addResolveInfoForIntent(
        Intent(RecognitionService.SERVICE_INTERFACE),
        ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.google.android.as"; name = "Recognizer" } }
    )
}

/** The recognizer's results when it has heard [text]. */
fun heard(text: String) = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }
