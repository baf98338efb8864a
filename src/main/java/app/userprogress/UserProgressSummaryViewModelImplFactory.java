/*
 * Supplies UserProgressSummaryViewModelImpl to the dependency graph.
 */
package app.userprogress;

import crashlytics.CrashlyticsLogger;
import user.UserRepository;
import vibration.VibrationHelper;

/** Every get() returns a new UserProgressSummaryViewModelImpl over the three providers' values. */
public final class UserProgressSummaryViewModelImplFactory implements dagger.internal.Factory<UserProgressSummaryViewModelImpl> {
    /**
     * Held for the factory's whole life and read only in get().
     */
    private final javax.inject.Provider<CrashlyticsLogger> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<VibrationHelper> vibratorProvider;

    /**
     * The parameters are raw Provider types, assigned as they are to the typed fields that get()
     * reads.
     */
    public UserProgressSummaryViewModelImplFactory(javax.inject.Provider crashlyticsProvider,
                                                   javax.inject.Provider userRepositoryProvider,
                                                   javax.inject.Provider vibratorProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.vibratorProvider = vibratorProvider;
    }

    @Override
    public final UserProgressSummaryViewModelImpl get() {
        // Providers are read in the constructor's order: crash logging, user repository, then
        // vibration.
        return new UserProgressSummaryViewModelImpl(this.crashlyticsProvider.get(), this.userRepositoryProvider.get(), this.vibratorProvider.get());
    }
}
