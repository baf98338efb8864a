package app.choicedialog;

import app.clock.TaskScheduler;
import crashlytics.CrashlyticsLogger;
import app.settings.UserSettingsRepository;
import app.user.UserRepository;

import com.belriria.student.feature.choice_dialog.ChoiceDialogViewModel;

import login.Authenticator;

/**
 * Every get() resolves all six providers again and returns a new ChoiceDialogViewModel. Nothing is
 * cached here.
 */
public final class ChoiceDialogViewModel_Factory implements Fb.b_2 {
    private final Kb.a_2<CrashlyticsLogger> crashlyticsProvider;
    private final Kb.a_2<UserRepository> userRepositoryProvider;
    private final Kb.a_2<UserSettingsRepository> userSettingsRepositoryProvider;
    private final Kb.a_2<TaskScheduler> lessonTimerProvider;
    private final Kb.a_2<String> srServicePackageNameProvider;
    private final Kb.a_2<Authenticator> authenticatorProvider;

    /**
     * The parameter order matches the ChoiceDialogViewModel constructor's argument order, which
     * get() keeps. Swapping two same-typed providers would still compile but wire the wrong value.
     */
    public ChoiceDialogViewModel_Factory(Fb.e_2 crashlyticsProvider,
                                         Fb.e_2 userRepositoryProvider,
                                         Fb.e_2 userSettingsRepositoryProvider,
                                         Fb.e_2 lessonTimerProvider,
                                         Fb.e_2 srServicePackageNameProvider,
                                         Fb.e_2 authenticatorProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.lessonTimerProvider = lessonTimerProvider;
        this.srServicePackageNameProvider = srServicePackageNameProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    @Override
    public final Object get() {
        CrashlyticsLogger crashlytics = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        UserSettingsRepository userSettingsRepository = this.userSettingsRepositoryProvider.get();
        TaskScheduler lessonTimer = this.lessonTimerProvider.get();
        String srServicePackageName = this.srServicePackageNameProvider.get();
        Authenticator authenticator = this.authenticatorProvider.get();
        return new ChoiceDialogViewModel(crashlytics, userRepository, userSettingsRepository, lessonTimer, srServicePackageName, authenticator);
    }
}
