/*
 * Builds a ChoiceDialogViewModel on demand from six injected providers. The constructor only
 * stores the providers, and nothing is resolved until get() runs. Each get() call asks every
 * provider once and passes the six results, in a fixed order, to a new view model constructor.
 */
package app.choicedialog;

import app.clock.TaskScheduler;
import crashlytics.CrashlyticsLogger;
import usersettings.UserSettingsRepository;
import user.UserRepository;

import com.belriria.student.feature.choice_dialog.ChoiceDialogViewModel;

import login.Authenticator;

public final class ChoiceDialogViewModel_Factory implements dagger.internal.Factory {
    private final javax.inject.Provider<CrashlyticsLogger> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<UserSettingsRepository> userSettingsRepositoryProvider;
    private final javax.inject.Provider<TaskScheduler> lessonTimerProvider;
    private final javax.inject.Provider<String> srServicePackageNameProvider;
    private final javax.inject.Provider<Authenticator> authenticatorProvider;

    /**
     * The parameters are typed as dagger.internal.Provider but are kept in javax.inject.Provider
     * fields. Each parameter must reach the matching field, because get() reads the fields by name
     * and hands their values on by position.
     */
    public ChoiceDialogViewModel_Factory(dagger.internal.Provider crashlyticsProvider,
                                         dagger.internal.Provider userRepositoryProvider,
                                         dagger.internal.Provider userSettingsRepositoryProvider,
                                         dagger.internal.Provider lessonTimerProvider,
                                         dagger.internal.Provider srServicePackageNameProvider,
                                         dagger.internal.Provider authenticatorProvider) {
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
        // The String provider's value goes straight to the view model, with no null or empty check
        // here.
        String srServicePackageName = this.srServicePackageNameProvider.get();
        Authenticator authenticator = this.authenticatorProvider.get();
        // Each call builds a new view model. The return type is Object because the factory
        // implements the raw Factory interface, so callers must cast the result.
        return new ChoiceDialogViewModel(crashlytics, userRepository, userSettingsRepository, lessonTimer, srServicePackageName, authenticator);
    }
}
