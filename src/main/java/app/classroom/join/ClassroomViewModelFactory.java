/*
 * Builds a new ClassroomViewModel on every get call. It reads a crash logger, the user and
 * classroom repositories, two URL strings and an event bus from its six providers, then passes
 * them to the constructor in that order.
 */
package app.classroom.join;

import classroom.ClassroomRepository;
import crashlytics.CrashlyticsLogger;
import eventbus.EventBus;
import user.UserRepository;

public final class ClassroomViewModelFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<String> classroomPPUrlProvider;
    private final javax.inject.Provider<ClassroomRepository> classroomRepositoryProvider;
    private final javax.inject.Provider<String> classroomTaCUrlProvider;
    private final javax.inject.Provider<CrashlyticsLogger> crashlyticsProvider;
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    /**
     * The raw dagger.internal.Provider arguments go into typed javax.inject.Provider fields
     * without element checks, so a provider yielding the wrong type fails only at the typed local
     * in get.
     */
    public ClassroomViewModelFactory(dagger.internal.Provider crashlyticsProvider, dagger.internal.Provider userRepositoryProvider, dagger.internal.Provider classroomRepositoryProvider, dagger.internal.Provider classroomPPUrlProvider, dagger.internal.Provider classroomTaCUrlProvider, dagger.internal.Provider eventBusProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.classroomRepositoryProvider = classroomRepositoryProvider;
        this.classroomPPUrlProvider = classroomPPUrlProvider;
        this.classroomTaCUrlProvider = classroomTaCUrlProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Each provider is queried once per call, so whether a dependency is shared or fresh is
     * decided by that provider. The raw Factory type makes get return Object.
     */
    @Override
    public final Object get() {
        CrashlyticsLogger CrashlyticsLogger = this.crashlyticsProvider.get();
        UserRepository UserRepository = this.userRepositoryProvider.get();
        ClassroomRepository ClassroomRepository = this.classroomRepositoryProvider.get();
        // The two String providers differ only by position, so swapping those constructor
        // arguments would silently swap the URLs.
        String classroomPPUrl = this.classroomPPUrlProvider.get();
        String classroomTaCUrl = this.classroomTaCUrlProvider.get();
        EventBus eventBus = this.eventBusProvider.get();
        return new ClassroomViewModel(CrashlyticsLogger, UserRepository, ClassroomRepository, classroomPPUrl, classroomTaCUrl, eventBus);
    }
}
