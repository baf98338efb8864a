/*
 * Builds a LessonItemContainerViewModelImpl each time get() is called, taking one value from each
 * of six providers. The constructor only stores the providers, so dependencies are resolved on
 * each call, in the order the view model constructor takes them.
 */
package app.feature.containers;

import audio.AudioPlayerViewModel;
import crashlytics.CrashlyticsLogger;
import notification.DropDownNotificationProvidedViewModel;
import usersettings.UserSettingsRepository;
import user.UserRepository;
import vibration.VibrationHelper;

public final class LessonViewModel_Factory implements dagger.internal.Factory {
    private final javax.inject.Provider<CrashlyticsLogger> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<AudioPlayerViewModel> audioPlayerViewModelProvider;
    private final javax.inject.Provider<UserSettingsRepository> userSettingsRepositoryProvider;
    private final javax.inject.Provider<DropDownNotificationProvidedViewModel> dropdownNotificationViewModelProvider;
    private final javax.inject.Provider<VibrationHelper> vibratorProvider;

    /**
     * Four parameters are dagger.internal.Provider, while the audio player and dropdown
     * notification ones are javax.inject.Provider. All six are kept in javax.inject.Provider
     * fields.
     */
    public LessonViewModel_Factory(dagger.internal.Provider crashlyticsProvider,
                                   dagger.internal.Provider userRepositoryProvider,
                                   javax.inject.Provider audioPlayerViewModelProvider,
                                   dagger.internal.Provider userSettingsRepositoryProvider,
                                   javax.inject.Provider dropdownNotificationViewModelProvider,
                                   dagger.internal.Provider vibratorProvider) {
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
        // Whether the audio player and dropdown notification view models are shared with other
        // screens depends on how their providers are bound, not on this class.
        AudioPlayerViewModel audioPlayerViewModel = this.audioPlayerViewModelProvider.get();
        UserSettingsRepository userSettingsRepository = this.userSettingsRepositoryProvider.get();
        DropDownNotificationProvidedViewModel dropdownNotificationViewModel = this.dropdownNotificationViewModelProvider.get();
        VibrationHelper vibrator = this.vibratorProvider.get();
        // Each call returns a new view model. The return type is Object because of the raw Factory
        // interface, so the caller casts it.
        return new LessonItemContainerViewModelImpl(crashlytics, userRepository, audioPlayerViewModel, userSettingsRepository, dropdownNotificationViewModel, vibrator);
    }
}
