/*
 * Picks the speech recognition service component by Android API level.
 */
package app.di

import javax.inject.Provider
import dagger.internal.Factory

class TtsServiceNameProvider(
    private val module: AppModule,
    private val sdkVersionProvider: Provider<Int>
) : Factory<String> {
    /** The component of the device's own speech recognition service, on-device from Android 12. */
    override fun get(): String =
        if (sdkVersionProvider.get() >= 31) ON_DEVICE_SERVICE else GOOGLE_APP_SERVICE

    /**
     * API 30 selects GOOGLE_APP_SERVICE and API 31 selects ON_DEVICE_SERVICE.
     */
    private companion object {
        /**
         * Written as package/class, the flattened ComponentName form; the package part of each
         * constant matches TtsPackageProvider's result for the same API level.
         */
        const val ON_DEVICE_SERVICE =
            "com.google.android.as/com.google.android.apps.miphone.aiai.speech.recognition.AiAiSpeechRecognitionService"
        const val GOOGLE_APP_SERVICE =
            "com.google.android.googlequicksearchbox/com.google.android.voicesearch.serviceapi.GoogleRecognitionService"
    }
}
