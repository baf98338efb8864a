package app.dashboard;

import crashlytics.CrashlyticsLogger;
import user.UserRepository;
import datetime.DateTimeProvider;
import expression.ExpressionRepository;
import app.clock.TaskScheduler;
import analytics.Analytics;
import vibration.VibrationHelper;

/**
 * Creates a new LearningSessionViewModel on every get() call, pulling each of the seven
 * dependencies from its provider at that moment.
 */
public final class LearningSessionViewModelFactory implements Fb.b_2 {
    private final Kb.a_2<Analytics> analyticsProvider;
    private final Kb.a_2<CrashlyticsLogger> crashlyticsProvider;
    private final Kb.a_2<DateTimeProvider> dateTimeProvider;
    private final Kb.a_2<ExpressionRepository> expressionRepositoryProvider;
    /**
     * The field is named learningTimerProvider but holds the TaskScheduler provider passed to the
     * constructor.
     */
    private final Kb.a_2<TaskScheduler> learningTimerProvider;
    private final Kb.a_2<UserRepository> userRepositoryProvider;
    private final Kb.a_2<VibrationHelper> vibratorProvider;

    /**
     * Parameters are stored by name, so callers must pass providers in exactly this order.
     */
    public LearningSessionViewModelFactory(Fb.e_2 crashlyticsProvider, Fb.e_2 userRepositoryProvider, Fb.e_2 dateTimeProvider, Fb.e_2 expressionRepositoryProvider, Fb.e_2 learningTimerProvider, Fb.e_2 analyticsProvider, Fb.e_2 vibratorProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.expressionRepositoryProvider = expressionRepositoryProvider;
        this.learningTimerProvider = learningTimerProvider;
        this.analyticsProvider = analyticsProvider;
        this.vibratorProvider = vibratorProvider;
    }

    @Override
    public final Object get() {
        CrashlyticsLogger CrashlyticsLogger = this.crashlyticsProvider.get();
        UserRepository UserRepository = this.userRepositoryProvider.get();
        DateTimeProvider DateTimeProvider = this.dateTimeProvider.get();
        ExpressionRepository ExpressionRepository = this.expressionRepositoryProvider.get();
        TaskScheduler TaskScheduler = this.learningTimerProvider.get();
        Analytics Analytics = this.analyticsProvider.get();
        VibrationHelper VibrationHelper = this.vibratorProvider.get();
        // Argument order must match the LearningSessionViewModel constructor; all seven types
        // differ, so a swap fails to compile.
        return new LearningSessionViewModel(CrashlyticsLogger, UserRepository, DateTimeProvider, ExpressionRepository, TaskScheduler, Analytics, VibrationHelper);
    }
}
