/*
 * Dagger factory that builds a new LessonTranscriptViewModel on every get() call. The constructor
 * only stores four providers. get() then pulls one instance from each, in the order logger, user
 * repository, expression repository, date-time provider, and passes them to the view model
 * constructor in that same order. Nothing is cached here, so whether those dependencies are shared
 * between view models depends on the providers supplied.
 */
package app.expression.factory;

import crashlytics.CrashlyticsLogger;

import user.UserRepository;

import expression.ExpressionRepository;

import datetime.DateTimeProvider;

public final class ExpressionSessionFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<CrashlyticsLogger> crashlyticsProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<ExpressionRepository> expressionRepositoryProvider;

  private final javax.inject.Provider<DateTimeProvider> dateTimeProvider;

  /**
   * The raw providers are stored unchanged into the typed fields. None of them is called until
   * get() runs.
   */
  public ExpressionSessionFactory(dagger.internal.Provider crashlyticsProvider,
      dagger.internal.Provider userRepositoryProvider,
      dagger.internal.Provider expressionRepositoryProvider,
      dagger.internal.Provider dateTimeProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.expressionRepositoryProvider = expressionRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public final Object get() {
    CrashlyticsLogger crashlytics = crashlyticsProvider.get();
    UserRepository userRepository = userRepositoryProvider.get();
    ExpressionRepository expressionRepository = expressionRepositoryProvider.get();
    DateTimeProvider dateTime = dateTimeProvider.get();
    return new LessonTranscriptViewModel(crashlytics, userRepository, expressionRepository, dateTime);
  }
}
