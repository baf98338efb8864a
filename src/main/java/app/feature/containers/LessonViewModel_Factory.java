package app.feature.containers;

import audio.AudioPlayerViewModel;
import crashlytics.CrashlyticsLogger;
import notification.DropDownNotificationProvidedViewModel;
import app.settings.UserSettingsRepository;
import app.user.UserRepository;
import vibration.VibrationHelper;

/**
 * Builds a LessonItemContainerViewModel. Each get() resolves all six providers in constructor
 * order and returns a new instance.
 */
public final class LessonViewModel_Factory implements Fb.b_2 {
    private final Kb.a_2<CrashlyticsLogger> crashlyticsProvider;
    private final Kb.a_2<UserRepository> userRepositoryProvider;
    private final Kb.a_2<AudioPlayerViewModel> audioPlayerViewModelProvider;
    private final Kb.a_2<UserSettingsRepository> userSettingsRepositoryProvider;
    private final Kb.a_2<DropDownNotificationProvidedViewModel> dropdownNotificationViewModelProvider;
    private final Kb.a_2<VibrationHelper> vibratorProvider;

    /**
     * The parameter order must stay in step with the LessonItemContainerViewModel argument order
     * used in get(). The crashlytics, user repository and settings providers are easy to misplace.
     */
    public LessonViewModel_Factory(Fb.e_2 crashlyticsProvider,
                                   Fb.e_2 userRepositoryProvider,
                                   Kb.a_2 audioPlayerViewModelProvider,
                                   Fb.e_2 userSettingsRepositoryProvider,
                                   Kb.a_2 dropdownNotificationViewModelProvider,
                                   Fb.e_2 vibratorProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.audioPlayerViewModelProvider = audioPlayerViewModelProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.dropdownNotificationViewModelProvider = dropdownNotificationViewModelProvider;
        this.vibratorProvider = vibratorProvider;
    }

    @Override
    public final Object get() {
        CrashlyticsLogger crashlytics = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        AudioPlayerViewModel audioPlayerViewModel = this.audioPlayerViewModelProvider.get();
        UserSettingsRepository userSettingsRepository = this.userSettingsRepositoryProvider.get();
        DropDownNotificationProvidedViewModel dropdownNotificationViewModel = this.dropdownNotificationViewModelProvider.get();
        // The value from vibratorProvider becomes the last constructor argument.
        VibrationHelper vibrator = this.vibratorProvider.get();
        return new LessonItemContainerViewModel(crashlytics, userRepository, audioPlayerViewModel, userSettingsRepository, dropdownNotificationViewModel, vibrator);
    }
}
