/*
 * Dagger factory that builds a new chatbot view model on every get() call from seventeen injected
 * providers. The constructor only stores the providers and resolves nothing, so every dependency
 * is obtained only when get() runs. There each provider is asked for its value in the order of the
 * constructor's parameters, and the values are passed positionally to the view model constructor.
 * Whether a dependency is shared or freshly created is decided by its provider, not by this class.
 */
package app.chatbot;

import crashlytics.CrashlyticsLogger;

import user.UserRepository;

import app.chatbot.reply.ChatbotReplier;

import feature.userinput.TextInputViewModelContract;

import permission.PermissionRequester;

import uniqueid.UniqueIdGenerator;

import datetime.DateTimeProvider;

import audio.AudioPlayer;

import app.speech.TextToSpeechAdapter;
import app.speech.TextToSpeechSpeedFactory;

import translation.TranslationServiceFactory;

import usersettings.UserSettingsRepository;

import app.settings.flows.AppSettingsRepository;

import app.clock.TaskScheduler;

import resources.ResourceProvider;

import vibration.VibrationHelper;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl;

public final class ChatbotPresenterFactory implements dagger.internal.Factory<ChatbotViewModelImpl> {
    /**
     * Fields are declared in a different order from the constructor parameters; only the argument
     * order in get() matters for the view model.
     */
    private final javax.inject.Provider<ChatbotReplier.ChatbotReplierFactory> chatbotMessageSenderFactoryProvider;
    private final javax.inject.Provider<TranslationServiceFactory> translationServiceFactoryProvider;
    private final javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider;
    private final javax.inject.Provider<AudioPlayer> audioPlayerProvider;
    private final javax.inject.Provider<TaskScheduler> lessonTimerProvider;
    private final javax.inject.Provider<ResourceProvider> resourceProvider;
    private final javax.inject.Provider<CrashlyticsLogger> crashlyticsProvider;
    private final javax.inject.Provider<PermissionRequester> permissionRequesterProvider;
    /**
     * The only String dependency; in get() it fills the argument slot right after the
     * text-to-speech adapter.
     */
    private final javax.inject.Provider<String> reachedGoalAudioUriProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<TextToSpeechSpeedFactory> textToSpeechSpeedFactoryProvider;
    /**
     * This provider is typed as javax.inject.Provider in the constructor, while the others are
     * dagger.internal.Provider. All are stored in javax.inject.Provider fields, which compiles
     * only because the dagger type is assignable to the javax one.
     */
    private final javax.inject.Provider<TextInputViewModelContract> userInputViewModelProvider;
    private final javax.inject.Provider<TextToSpeechAdapter> textToSpeechAdapterProvider;
    private final javax.inject.Provider<VibrationHelper> vibratorProvider;
    private final javax.inject.Provider<UniqueIdGenerator> uniqueIdSourceProvider;
    private final javax.inject.Provider<DateTimeProvider> dateTimeProvider;
    private final javax.inject.Provider<UserSettingsRepository> userSettingsRepositoryProvider;

    /**
     * Parameters are raw provider types, so their element types are not checked here; a provider
     * that yields the wrong type fails with ClassCastException inside get(), not at construction.
     */
    public ChatbotPresenterFactory(dagger.internal.Provider crashlyticsProvider, dagger.internal.Provider userRepositoryProvider, dagger.internal.Provider chatbotMessageSenderFactoryProvider, dagger.internal.Provider uniqueIdSourceProvider, javax.inject.Provider userInputViewModelProvider, dagger.internal.Provider permissionRequesterProvider, dagger.internal.Provider dateTimeProvider, dagger.internal.Provider audioPlayerProvider, dagger.internal.Provider textToSpeechAdapterProvider, dagger.internal.Provider reachedGoalAudioUriProvider, dagger.internal.Provider textToSpeechSpeedFactoryProvider, dagger.internal.Provider translationServiceFactoryProvider, dagger.internal.Provider userSettingsRepositoryProvider, dagger.internal.Provider appSettingsRepositoryProvider, dagger.internal.Provider lessonTimerProvider, dagger.internal.Provider resourceProvider, dagger.internal.Provider vibratorProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.chatbotMessageSenderFactoryProvider = chatbotMessageSenderFactoryProvider;
        this.uniqueIdSourceProvider = uniqueIdSourceProvider;
        this.userInputViewModelProvider = userInputViewModelProvider;
        this.permissionRequesterProvider = permissionRequesterProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.audioPlayerProvider = audioPlayerProvider;
        this.textToSpeechAdapterProvider = textToSpeechAdapterProvider;
        this.reachedGoalAudioUriProvider = reachedGoalAudioUriProvider;
        this.textToSpeechSpeedFactoryProvider = textToSpeechSpeedFactoryProvider;
        this.translationServiceFactoryProvider = translationServiceFactoryProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.lessonTimerProvider = lessonTimerProvider;
        this.resourceProvider = resourceProvider;
        this.vibratorProvider = vibratorProvider;
    }

    @Override
    public final ChatbotViewModelImpl get() {
        // Each call queries all seventeen providers in turn and returns a fresh instance, caching
        // nothing. An exception from any provider aborts the call and reaches the caller.
        return new ChatbotViewModelImpl(this.crashlyticsProvider.get(), this.userRepositoryProvider.get(), this.chatbotMessageSenderFactoryProvider.get(), this.uniqueIdSourceProvider.get(), this.userInputViewModelProvider.get(), this.permissionRequesterProvider.get(), this.dateTimeProvider.get(), this.audioPlayerProvider.get(), this.textToSpeechAdapterProvider.get(), this.reachedGoalAudioUriProvider.get(), this.textToSpeechSpeedFactoryProvider.get(), this.translationServiceFactoryProvider.get(), this.userSettingsRepositoryProvider.get(), this.appSettingsRepositoryProvider.get(), this.lessonTimerProvider.get(), this.resourceProvider.get(), this.vibratorProvider.get());
    }
}
