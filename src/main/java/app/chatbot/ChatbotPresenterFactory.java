package app.chatbot;

import crashlytics.CrashlyticsLogger;

import user.UserRepository;

import app.chatbot.reply.ChatbotReplier;

import feature.userinput.TextInputViewModelContract;

import permission.PermissionRequester;

import datetime.DateTimeProvider;

import audio.AudioPlayer;

import app.speech.TextToSpeechAdapter;
import app.speech.TextToSpeechSpeedFactory;

import translation.TranslationService;

import usersettings.UserSettingsRepository;

import app.settings.flows.AppSettingsRepository2;

import app.clock.TaskScheduler;

import resources.ResourceProvider;

import vibration.VibrationHelper;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl;

/**
 * Holds one provider per dependency and builds a new ChatbotViewModelImpl on every get(); nothing
 * is cached here.
 */
public final class ChatbotPresenterFactory implements Fb.b_2 {
    private final Kb.a_2<ChatbotReplier.ChatbotReplierFactory> chatbotMessageSenderFactoryProvider;
    private final Kb.a_2<TranslationService.Factory> translationServiceFactoryProvider;
    private final Kb.a_2<AppSettingsRepository2> appSettingsRepositoryProvider;
    private final Kb.a_2<AudioPlayer> audioPlayerProvider;
    private final Kb.a_2<TaskScheduler> lessonTimerProvider;
    private final Kb.a_2<ResourceProvider> resourceProvider;
    private final Kb.a_2<CrashlyticsLogger> crashlyticsProvider;
    private final Kb.a_2<PermissionRequester> permissionRequesterProvider;
    private final Kb.a_2<String> reachedGoalAudioUriProvider;
    private final Kb.a_2<UserRepository> userRepositoryProvider;
    private final Kb.a_2<TextToSpeechSpeedFactory> textToSpeechSpeedFactoryProvider;
    private final Kb.a_2<TextInputViewModelContract> userInputViewModelProvider;
    private final Kb.a_2<TextToSpeechAdapter> textToSpeechAdapterProvider;
    private final Kb.a_2<VibrationHelper> vibratorProvider;
    private final Kb.a_2<UniqueIdSource> uniqueIdSourceProvider;
    private final Kb.a_2<DateTimeProvider> dateTimeProvider;
    private final Kb.a_2<UserSettingsRepository> userSettingsRepositoryProvider;

    /**
     * Parameters come in a different order than the fields are declared. Each argument is stored
     * in the field of the same name, and get() passes the fields back in this parameter order.
     * That order must match ChatbotViewModelImpl's constructor, so a reordering on either side has
     * to be made on both.
     */
    public ChatbotPresenterFactory(Fb.e_2 crashlyticsProvider, Fb.e_2 userRepositoryProvider, Fb.e_2 chatbotMessageSenderFactoryProvider, Fb.e_2 uniqueIdSourceProvider, Kb.a_2 userInputViewModelProvider, Fb.e_2 permissionRequesterProvider, Fb.e_2 dateTimeProvider, Fb.e_2 audioPlayerProvider, Fb.e_2 textToSpeechAdapterProvider, Fb.e_2 reachedGoalAudioUriProvider, Fb.e_2 textToSpeechSpeedFactoryProvider, Fb.e_2 translationServiceFactoryProvider, Fb.e_2 userSettingsRepositoryProvider, Fb.e_2 appSettingsRepositoryProvider, Fb.e_2 lessonTimerProvider, Fb.e_2 resourceProvider, Fb.e_2 vibratorProvider) {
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
    public final Object get() {
        // Each provider is queried once per view model, so every dependency keeps whatever scoping
        // its own provider applies.
        return new ChatbotViewModelImpl(this.crashlyticsProvider.get(), this.userRepositoryProvider.get(), this.chatbotMessageSenderFactoryProvider.get(), this.uniqueIdSourceProvider.get(), this.userInputViewModelProvider.get(), this.permissionRequesterProvider.get(), this.dateTimeProvider.get(), this.audioPlayerProvider.get(), this.textToSpeechAdapterProvider.get(), this.reachedGoalAudioUriProvider.get(), this.textToSpeechSpeedFactoryProvider.get(), this.translationServiceFactoryProvider.get(), this.userSettingsRepositoryProvider.get(), this.appSettingsRepositoryProvider.get(), this.lessonTimerProvider.get(), this.resourceProvider.get(), this.vibratorProvider.get());
    }
}
