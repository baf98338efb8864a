/*
 * Dagger factory for UserEngagementControllerImpl: it stores one provider per constructor
 * parameter and reads each one again in get(), so the controller receives the values bound at that
 * moment.
 */
package engagement;

import crashlytics.CrashlyticsLogger;
import eventbus.EventBus;
import notification.NotificationRepository;
import user.UserRepository;
import usersettings.UserSettingsRepository;

/** Every get() returns a new UserEngagementControllerImpl over the five providers' values. */
public final class UserEngagementControllerImplFactory implements dagger.internal.Factory<UserEngagementControllerImpl> {
    private final javax.inject.Provider<CrashlyticsLogger> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<NotificationRepository> notificationRepositoryProvider;
    private final javax.inject.Provider<UserSettingsRepository> userSettingsRepositoryProvider;
    private final javax.inject.Provider<EventBus> eventBusProvider;

    /**
     * The parameters are raw Provider types, so assigning them to the typed fields is an unchecked
     * conversion; a provider of the wrong type fails only when get() passes its value.
     */
    public UserEngagementControllerImplFactory(javax.inject.Provider crashlyticsProvider,
                                               javax.inject.Provider userRepositoryProvider,
                                               javax.inject.Provider notificationRepositoryProvider,
                                               javax.inject.Provider userSettingsRepositoryProvider,
                                               javax.inject.Provider eventBusProvider) {
        // Each parameter is stored in the field of the same name, and get() passes them in this
        // order to the constructor.
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final UserEngagementControllerImpl get() {
        // Argument order follows the constructor: logger, user repository, notification
        // repository, settings repository, event bus. Nothing is cached, so two get() calls give
        // two controllers, each with its own counter and request channel.
        return new UserEngagementControllerImpl(this.crashlyticsProvider.get(), this.userRepositoryProvider.get(), this.notificationRepositoryProvider.get(), this.userSettingsRepositoryProvider.get(), this.eventBusProvider.get());
    }
}
