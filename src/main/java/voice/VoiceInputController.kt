/*
 * Runs at most one speech recognition at a time and republishes its progress as two state flows:
 * the recognizer state and the partial transcript. startListening checks the microphone permission
 * and plays a tap. It then, in scope, reads the preferred mode once and collects the recognizer's
 * states into state, while partial text arrives through a callback. stopListening only calls the
 * recognizer's stop and touches neither the flows nor the job.
 */
package voice

import analytics.Analytics
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.settings.flows.AppSettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import speech.SpeechRecognizer
import speech.SpeechRecognizerAdapter
import speech.SpeechRecognizerState
import vibration.VibrationHelper
import vibration.VibrationType

/**
 * The learner's voice input: listens on [speechRecognizer] with the engine the settings prefer,
 * in [scope].
 */
class VoiceInputController(
    private val context: Context,
    private val speechRecognizer: SpeechRecognizer,
    private val appSettingsRepository: AppSettingsRepository,
    private val scope: CoroutineScope,
    private val analytics: Analytics,
    private val vibrator: VibrationHelper
) : SpeechRecognizerAdapter {
    /**
     * Starts at Idle; after that, only startListening and the states emitted by the recognizer
     * change it.
     */
    private val _state = MutableStateFlow<SpeechRecognizerState>(SpeechRecognizerState.Idle)
    override val state: StateFlow<SpeechRecognizerState> = _state.asStateFlow()
    /**
     * Null means there is no partial text yet; it is cleared on each start.
     */
    private val _partialResult = MutableStateFlow<String?>(null)
    override val partialResult: StateFlow<String?> = _partialResult.asStateFlow()
    /**
     * The running recognition. A finished or cancelled job counts as not listening, so a new start
     * is allowed.
     */
    private var recognition: Job? = null

    /**
     * Without the microphone permission the input ends in Error at once. A start while listening
     * changes nothing.
     */
    override fun startListening(languageCode: String) {
        // Tests isActive rather than null, because the old job stays stored after it ends.
        if (recognition?.isActive == true) return
        // Clears the previous transcript even when the permission check then fails.
        _partialResult.value = null
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // No job is launched here, so recognition keeps its old, inactive job.
            _state.value = SpeechRecognizerState.Error
            return
        }
        // Starting is published before the mode is read, because reading the setting suspends.
        _state.value = SpeechRecognizerState.Starting
        vibrator.vibrate(VibrationType.TAP)
        recognition = scope.launch {
            // The mode is read once; a change to the setting while listening does not affect this
            // run.
            val mode = appSettingsRepository.preferredSrMode().first()
            // Runs until the recognize flow completes or scope is cancelled.
            speechRecognizer.recognize(languageCode, mode) { _partialResult.value = it }
                .collect { _state.value = it }
        }
    }

    override fun stopListening() {
        speechRecognizer.stop()
    }
}
