package app.classroom.join;

import classroom.ClassroomRepository;
import crashlytics.CrashlyticsLogger;
import eventbus.EventBus;
import user.UserRepository;

/**
 * Creates a new ClassroomViewModel on every get() call; each dependency is fetched from its
 * provider at that moment, not when the factory is constructed.
 */
public final class ClassroomViewModelFactory implements Fb.b_2 {
    private final Kb.a_2<String> classroomPPUrlProvider;
    private final Kb.a_2<ClassroomRepository> classroomRepositoryProvider;
    private final Kb.a_2<String> classroomTaCUrlProvider;
    private final Kb.a_2<CrashlyticsLogger> crashlyticsProvider;
    private final Kb.a_2<EventBus> eventBusProvider;
    private final Kb.a_2<UserRepository> userRepositoryProvider;

    public ClassroomViewModelFactory(Fb.e_2 crashlyticsProvider, Fb.e_2 userRepositoryProvider, Fb.e_2 classroomRepositoryProvider, Fb.e_2 classroomPPUrlProvider, Fb.e_2 classroomTaCUrlProvider, Fb.e_2 eventBusProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.classroomRepositoryProvider = classroomRepositoryProvider;
        this.classroomPPUrlProvider = classroomPPUrlProvider;
        this.classroomTaCUrlProvider = classroomTaCUrlProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final Object get() {
        CrashlyticsLogger CrashlyticsLogger = this.crashlyticsProvider.get();
        UserRepository UserRepository = this.userRepositoryProvider.get();
        ClassroomRepository ClassroomRepository = this.classroomRepositoryProvider.get();
        String classroomPPUrl = this.classroomPPUrlProvider.get();
        String classroomTaCUrl = this.classroomTaCUrlProvider.get();
        EventBus eventBus = this.eventBusProvider.get();
        // Argument order must match the ClassroomViewModel constructor. Both URL values are
        // Strings, so swapping classroomPPUrl and classroomTaCUrl would still compile.
        return new ClassroomViewModel(CrashlyticsLogger, UserRepository, ClassroomRepository, classroomPPUrl, classroomTaCUrl, eventBus);
    }
}
