/*
 * Builds a new AssignmentsViewModelImpl on every get call from eight injected providers. The
 * constructor stores each provider in its matching field, although the fields are declared in a
 * different order from the parameters. The first seven parameters are dagger.internal.Provider and
 * the eighth, the pager, is a javax.inject.Provider. get queries each provider once and passes the
 * results to the view model constructor.
 */
package app.classroom.assignments;

import analytics.Analytics;

import app.clock.TaskScheduler;

import crashlytics.CrashlyticsLogger;

import datetime.DateTimeProvider;

import eventbus.EventBus;

import java.util.List;

import lesson.LessonRepository;

import app.classroom.model.Assignment;

import classroom.paging.Pager;

import user.UserRepository;

public final class ViewModelFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Analytics> analyticsProvider;

  private final javax.inject.Provider<CrashlyticsLogger> crashlyticsProvider;

  private final javax.inject.Provider<DateTimeProvider> dateTimeProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  private final javax.inject.Provider<LessonRepository> lessonRepositoryProvider;

  private final javax.inject.Provider<TaskScheduler> learningTimerProvider;

  private final javax.inject.Provider<Pager<List<Assignment>>> pagerProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  /**
   * Arguments must come in this order: crash logger, user repository, lesson repository,
   * date-time, scheduler, event bus, analytics, pager. The parameters are raw, so swapped
   * providers are accepted here and surface only as a ClassCastException inside get.
   */
  public ViewModelFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, dagger.internal.Provider provider6, dagger.internal.Provider provider7, javax.inject.Provider provider8) {
    this.crashlyticsProvider = provider;
    this.userRepositoryProvider = provider2;
    this.lessonRepositoryProvider = provider3;
    this.dateTimeProvider = provider4;
    this.learningTimerProvider = provider5;
    this.eventBusProvider = provider6;
    this.analyticsProvider = provider7;
    this.pagerProvider = provider8;
  }

  @Override
  public final Object get() {
    // Each provider is queried exactly once per get, so every view model receives whatever each
    // provider hands out at that moment.
    CrashlyticsLogger crashlyticsLogger = this.crashlyticsProvider.get();
    UserRepository userRepository = this.userRepositoryProvider.get();
    LessonRepository lessonRepository = this.lessonRepositoryProvider.get();
    DateTimeProvider dateTimeProvider = this.dateTimeProvider.get();
    TaskScheduler taskScheduler = this.learningTimerProvider.get();
    EventBus eventBus = this.eventBusProvider.get();
    Analytics analytics = this.analyticsProvider.get();
    Pager<List<Assignment>> pager = this.pagerProvider.get();
    // get is declared to return Object because the factory is implemented raw, so callers must
    // cast the result.
    AssignmentsViewModel assignmentsViewModel = new AssignmentsViewModelImpl(crashlyticsLogger, userRepository, lessonRepository, dateTimeProvider, taskScheduler, eventBus, analytics, pager);
    return assignmentsViewModel;
  }
}
