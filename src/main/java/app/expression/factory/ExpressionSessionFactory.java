package app.expression.factory;

import crashlytics.CrashlyticsLogger;

import app.user.UserRepository;

import app.expression.ExpressionRepository;

import datetime.DateTimeProvider;

/**
 * Provider that builds a new LessonTranscriptViewModel on every get() call from four injected
 * providers.
 */
public final class ExpressionSessionFactory implements Fb.b_2 {
  private final Kb.a_2<CrashlyticsLogger> crashlyticsProvider;

  private final Kb.a_2<UserRepository> userRepositoryProvider;

  private final Kb.a_2<ExpressionRepository> expressionRepositoryProvider;

  private final Kb.a_2<DateTimeProvider> dateTimeProvider;

  public ExpressionSessionFactory(Fb.e_2 crashlyticsProvider,
      Fb.e_2 userRepositoryProvider,
      Fb.e_2 expressionRepositoryProvider,
      Fb.e_2 dateTimeProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.expressionRepositoryProvider = expressionRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public final Object get() {
    // Each dependency is fetched from its provider on every call, in the order the view model
    // constructor takes them.
    CrashlyticsLogger crashlytics = crashlyticsProvider.get();
    UserRepository userRepository = userRepositoryProvider.get();
    ExpressionRepository expressionRepository = expressionRepositoryProvider.get();
    DateTimeProvider dateTime = dateTimeProvider.get();
    return new LessonTranscriptViewModel(crashlytics, userRepository, expressionRepository, dateTime);
  }
}
