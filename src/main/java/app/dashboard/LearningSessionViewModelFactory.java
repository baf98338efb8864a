/*
 * Creates a new LearningSessionViewModel on each get. It reads seven providers: crash logger, user
 * repository, date-time source, expression repository, task scheduler, analytics and vibration
 * helper. It then passes their values positionally to the constructor.
 */
package app.dashboard;

import crashlytics.CrashlyticsLogger;
import user.UserRepository;
import datetime.DateTimeProvider;
import expression.ExpressionRepository;
import app.clock.TaskScheduler;
import analytics.Analytics;
import vibration.VibrationHelper;

public final class LearningSessionViewModelFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Analytics> analyticsProvider;
    private final javax.inject.Provider<CrashlyticsLogger> crashlyticsProvider;
    private final javax.inject.Provider<DateTimeProvider> dateTimeProvider;
    private final javax.inject.Provider<ExpressionRepository> expressionRepositoryProvider;
    private final javax.inject.Provider<TaskScheduler> learningTimerProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<VibrationHelper> vibratorProvider;

    /**
     * The raw dagger.internal.Provider arguments are stored into typed javax.inject.Provider
     * fields without element checks. A provider yielding the wrong type therefore fails only at
     * the matching typed local in get, not here.
     */
    public LearningSessionViewModelFactory(dagger.internal.Provider crashlyticsProvider, dagger.internal.Provider userRepositoryProvider, dagger.internal.Provider dateTimeProvider, dagger.internal.Provider expressionRepositoryProvider, dagger.internal.Provider learningTimerProvider, dagger.internal.Provider analyticsProvider, dagger.internal.Provider vibratorProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.expressionRepositoryProvider = expressionRepositoryProvider;
        this.learningTimerProvider = learningTimerProvider;
        this.analyticsProvider = analyticsProvider;
        this.vibratorProvider = vibratorProvider;
    }

    /**
     * Every call queries all seven providers once, in constructor argument order. Whether the
     * results are new instances or shared ones is decided by each provider, not by this factory.
     */
    @Override
    public final Object get() {
        CrashlyticsLogger CrashlyticsLogger = this.crashlyticsProvider.get();
        UserRepository UserRepository = this.userRepositoryProvider.get();
        DateTimeProvider DateTimeProvider = this.dateTimeProvider.get();
        ExpressionRepository ExpressionRepository = this.expressionRepositoryProvider.get();
        TaskScheduler TaskScheduler = this.learningTimerProvider.get();
        Analytics Analytics = this.analyticsProvider.get();
        VibrationHelper VibrationHelper = this.vibratorProvider.get();
        // Arguments are positional, so reordering either this call or the constructor parameters
        // must be done together, since several are distinct types only by declaration.
        return new LearningSessionViewModel(CrashlyticsLogger, UserRepository, DateTimeProvider, ExpressionRepository, TaskScheduler, Analytics, VibrationHelper);
    }
}
