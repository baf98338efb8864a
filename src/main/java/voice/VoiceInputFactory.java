/*
 * Assembles a VoiceInputController from six injected dependencies: the application context, a
 * speech recognizer, the settings repository, a coroutine scope, analytics and a vibration helper.
 * Each get() fetches all six afresh from their providers in that order and passes them to the
 * controller's constructor in the same order, so no controller is reused.
 */
package voice;

import android.content.Context;

import app.di.ApplicationScopeProvider;

import app.settings.flows.AppSettingsRepository;

import speech.SpeechRecognizer;

import app.speech.factory.SpeechRecognizerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import vibration.VibrationHelper;

import analytics.Analytics;

import kotlinx.coroutines.CoroutineScope;

public final class VoiceInputFactory implements Factory<VoiceInputController> {
    private final Provider<Context> applicationContextProvider;
    private final Provider<SpeechRecognizer> speechRecognizerProvider;
    private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<VibrationHelper> vibratorProvider;

    public VoiceInputFactory(Provider applicationContextProvider, SpeechRecognizerFactory speechRecognizerProvider, Provider appSettingsRepositoryProvider,
            ApplicationScopeProvider coroutineScopeProvider, Provider analyticsProvider, Provider vibratorProvider) {
        this.applicationContextProvider = applicationContextProvider;
        // The recognizer source arrives as SpeechRecognizerFactory and is cast through raw
        // Provider to be stored as a Provider of SpeechRecognizer; the generic part of that cast
        // is unchecked, so a wrong element type would only surface where get() uses the result.
        this.speechRecognizerProvider = (Provider<SpeechRecognizer>) (Provider) speechRecognizerProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        // ApplicationScopeProvider is stored without a cast, so it is usable directly as a
        // Provider of CoroutineScope.
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.analyticsProvider = analyticsProvider;
        this.vibratorProvider = vibratorProvider;
    }

    @Override
    public final VoiceInputController get() {
        Context applicationContext = this.applicationContextProvider.get();
        SpeechRecognizer speechRecognizer = this.speechRecognizerProvider.get();
        AppSettingsRepository appSettingsRepo = this.appSettingsRepositoryProvider.get();
        CoroutineScope coroutineScope = this.coroutineScopeProvider.get();
        Analytics analytics = this.analyticsProvider.get();
        VibrationHelper vibrator = this.vibratorProvider.get();
        return new VoiceInputController(applicationContext, speechRecognizer, appSettingsRepo, coroutineScope, analytics, vibrator);
    }
}
