/*
 * Constructs ProfileViewModelImpl for Dagger from six providers: crash logger, user repository,
 * date-time provider, user settings repository, drop-down notification view model, and an Integer
 * named for the OS version. The providers are captured when the factory is built and consulted
 * only inside get().
 */
package app.feature.profile;

import crashlytics.CrashlyticsLogger;
import datetime.DateTimeProvider;
import notification.DropDownNotificationProvidedViewModel;
import user.UserRepository;
import usersettings.UserSettingsRepository;

/** Every get() resolves the six providers again and returns a new ProfileViewModelImpl. */
public final class ProfileViewModelImpl_Factory implements dagger.internal.Factory<ProfileViewModelImpl> {
    private final javax.inject.Provider<CrashlyticsLogger> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<DateTimeProvider> dateTimeProvider;
    private final javax.inject.Provider<UserSettingsRepository> userSettingsRepositoryProvider;
    private final javax.inject.Provider<DropDownNotificationProvidedViewModel> dropdownNotificationViewModelProvider;
    private final javax.inject.Provider<Integer> osVersionProvider;

    /**
     * The parameters are raw Provider types assigned to the typed fields without a check. Their
     * element types are relied on only when get() passes each value to the constructor.
     */
    public ProfileViewModelImpl_Factory(javax.inject.Provider crashlyticsProvider,
                                        javax.inject.Provider userRepositoryProvider,
                                        javax.inject.Provider dateTimeProvider,
                                        javax.inject.Provider userSettingsRepositoryProvider,
                                        javax.inject.Provider dropdownNotificationViewModelProvider,
                                        javax.inject.Provider osVersionProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.dropdownNotificationViewModelProvider = dropdownNotificationViewModelProvider;
        this.osVersionProvider = osVersionProvider;
    }

    @Override
    public final ProfileViewModelImpl get() {
        // Arguments follow the constructor's parameter order. Because three of them could be
        // mistaken for one another by position alone, a change to that order must be made on both
        // sides.
        return new ProfileViewModelImpl(this.crashlyticsProvider.get(), this.userRepositoryProvider.get(), this.dateTimeProvider.get(), this.userSettingsRepositoryProvider.get(), this.dropdownNotificationViewModelProvider.get(), this.osVersionProvider.get());
    }
}
