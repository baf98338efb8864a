package app.classroom.assignments;

import analytics.Analytics;

import app.clock.TaskScheduler;

import crashlytics.CrashlyticsLogger;

import datetime.DateTimeProvider;

import eventbus.EventBus;

import java.util.List;

import lessondata.LessonRepository;

import lessonitems.LessonItem;

import classroom.paging.Pager;

import userdata.UserRepository;

public final class ViewModelFactory implements Fb.b_2 {
  private final Kb.a_2<Analytics> analyticsProvider;

  private final Kb.a_2<CrashlyticsLogger> crashlyticsProvider;

  private final Kb.a_2<DateTimeProvider> dateTimeProvider;

  private final Kb.a_2<EventBus> eventBusProvider;

  private final Kb.a_2<LessonRepository> lessonRepositoryProvider;

  /**
   * Despite its name, this provider supplies the TaskScheduler.
   */
  private final Kb.a_2<TaskScheduler> learningTimerProvider;

  private final Kb.a_2<Pager<List<LessonItem>>> pagerProvider;

  private final Kb.a_2<UserRepository> userRepositoryProvider;

  /**
   * Parameter order differs from field declaration order: crashlytics, user repository, lesson
   * repository, date-time, task scheduler, event bus, analytics, then pager. Callers must pass
   * providers in exactly this sequence.
   */
  public ViewModelFactory(Fb.e_2 provider, Fb.e_2 provider2, Fb.e_2 provider3, Fb.e_2 provider4, Fb.e_2 provider5, Fb.e_2 provider6, Fb.e_2 provider7, Kb.a_2 provider8) {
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
    CrashlyticsLogger crashlyticsLogger = this.crashlyticsProvider.get();
    UserRepository userRepository = this.userRepositoryProvider.get();
    LessonRepository lessonRepository = this.lessonRepositoryProvider.get();
    DateTimeProvider dateTimeProvider = this.dateTimeProvider.get();
    TaskScheduler taskScheduler = this.learningTimerProvider.get();
    EventBus eventBus = this.eventBusProvider.get();
    Analytics analytics = this.analyticsProvider.get();
    Pager<List<LessonItem>> pager = this.pagerProvider.get();
    AssignmentsViewModel assignmentsViewModel = new AssignmentsViewModel(crashlyticsLogger, userRepository, lessonRepository, dateTimeProvider, taskScheduler, eventBus, analytics, pager);
    return assignmentsViewModel;
  }
}
