/*
 * Supplies DashboardViewModelImpl instances to Dagger. The constructor only stores the providers
 * and resolves none of them, so dependencies are looked up per view model, not once when the
 * factory is built.
 */
package dashboard;

import classroom.ClassroomRepository;
import crashlytics.CrashlyticsLogger;
import eventbus.EventBus;
import flavor.Flavor;
import user.UserRepository;
import vibration.VibrationHelper;

/** Every get() resolves the six providers again and returns a new DashboardViewModelImpl. */
public final class DashboardViewModelImpl_Factory implements dagger.internal.Factory<DashboardViewModelImpl> {
    /**
     * Kept for the factory's whole life and read on every get(). Being final, the set of providers
     * cannot change after construction.
     */
    private final javax.inject.Provider<CrashlyticsLogger> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<ClassroomRepository> classroomRepositoryProvider;
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<Flavor> flavorProvider;
    private final javax.inject.Provider<VibrationHelper> vibratorProvider;

    public DashboardViewModelImpl_Factory(javax.inject.Provider crashlyticsProvider,
                                          javax.inject.Provider userRepositoryProvider,
                                          javax.inject.Provider classroomRepositoryProvider,
                                          javax.inject.Provider eventBusProvider,
                                          javax.inject.Provider flavorProvider,
                                          javax.inject.Provider vibratorProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.classroomRepositoryProvider = classroomRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.flavorProvider = flavorProvider;
        this.vibratorProvider = vibratorProvider;
    }

    @Override
    public final DashboardViewModelImpl get() {
        // Constructing the view model runs its init, which launches its event collectors, so each
        // call here starts a new set of them. The arguments follow the constructor's parameter
        // order.
        return new DashboardViewModelImpl(this.crashlyticsProvider.get(), this.userRepositoryProvider.get(), this.classroomRepositoryProvider.get(), this.eventBusProvider.get(), this.flavorProvider.get(), this.vibratorProvider.get());
    }
}
