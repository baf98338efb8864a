package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.classroom.assignments.AssignmentsFragment;

import java.util.List;

import app.classroom.assignments.AssignmentsViewModel;
import app.classroom.assignments.ViewModelFactory;
import app.classroom.model.Assignment;
import app.di.AssignmentPagingSourceFactory;
import app.di.AssignmentsModule;
import app.di.AssignmentsViewModelFactory;
import app.di.AssignmentsViewModelProvider;
import classroom.ClassroomViewModel;
import classroom.ClassroomViewModelFactory;
import classroom.paging.AssignmentPagingSource;
import classroom.paging.AssignmentPagingSourceProvider;
import classroom.paging.Pager;
import dagger.android.AndroidInjector;

/**
 * Injects one AssignmentsFragment with two view models, an AssignmentsViewModel and a
 * ClassroomViewModel. The AssignmentsViewModel also depends on a pager of assignment lists.
 */
public final class AssignmentsSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AssignmentsSubcomponentImpl assignmentsSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final AssignmentsModule assignmentsModule;

  private final AssignmentsFragment fragment;

  private Fb.e_2<AssignmentsViewModel> assignmentsViewModelProvider;

  private Fb.e_2<AssignmentPagingSource> assignmentPagingSourceProvider2;

  private Fb.e_2<Pager<List<Assignment>>> assignmentPagerProvider;

  private Fb.e_2<ClassroomViewModel> classroomViewModelProvider;

  public AssignmentsSubcomponentImpl(AppComponentImpl appComponentImpl,
      AssignmentsModule assignmentsModuleParam, AssignmentsFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.assignmentsModule = assignmentsModuleParam;
    this.fragment = fragmentParam;

    // initialize reads appComponentImpl and assignmentsModule, so it must run after the fields
    // above are assigned.
    initialize();
  }

  /**
   * Order matters here: the paging source provider feeds the pager, and the pager feeds the
   * assignments view model factory. Moving a step earlier would pass a still-null field.
   */
  private void initialize() {
    Fb.e_2 provideClassroomRepositoryProvider = AppComponentImpl.getProvideClassroomRepositoryProvider(appComponentImpl);

    Fb.e_2 provideUserRepositoryProvider = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl);

    assignmentPagingSourceProvider2 = new AssignmentPagingSourceProvider(provideClassroomRepositoryProvider, provideUserRepositoryProvider);

    // This cast always succeeds, because the field was assigned an AssignmentPagingSourceProvider
    // on the line above.
    assignmentPagerProvider = new AssignmentPagingSourceFactory(assignmentsModule, (AssignmentPagingSourceProvider) assignmentPagingSourceProvider2);

    Fb.e_2 provideCrashlyticsProvider = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl);

    Fb.e_2 provideUserRepositoryProvider2 = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl);

    Fb.e_2 provideLessonRepositoryProvider = AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl);

    Fb.e_2 provideDateTimeProvider = AppComponentImpl.getProvideDateTimeProvider(appComponentImpl);

    Fb.e_2 provideLessonTimerProvider = AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl);

    Fb.e_2 provideEventBusProvider = AppComponentImpl.getProvideEventBusProvider(appComponentImpl);

    Fb.e_2 provideAnalyticsProvider = AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl);

    // The pager comes last among the eight positional arguments, after the seven app-level
    // lookups.
    assignmentsViewModelProvider = new ViewModelFactory(provideCrashlyticsProvider, provideUserRepositoryProvider2, provideLessonRepositoryProvider, provideDateTimeProvider, provideLessonTimerProvider, provideEventBusProvider, provideAnalyticsProvider, assignmentPagerProvider);

    // The classroom view model uses its own lookups, repeating some of those above, and does not
    // use the pager.
    Fb.e_2 provideCrashlyticsProvider2 = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl);

    Fb.e_2 provideUserRepositoryProvider3 = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl);

    Fb.e_2 provideLessonTimerProvider2 = AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl);

    classroomViewModelProvider = new ClassroomViewModelFactory(provideCrashlyticsProvider2, provideUserRepositoryProvider3, provideLessonTimerProvider2);
  }

  @Override
  public void inject(ComponentCallbacks callbacks) {
    // A callbacks object of any other type throws ClassCastException here.
    injectAssignmentsFragment((AssignmentsFragment) callbacks);
  }

  private AssignmentsFragment injectAssignmentsFragment(AssignmentsFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Both view models are resolved through the fragment stored at construction, not through
    // instance, so inject should receive that same fragment.
    instance.viewModel = AssignmentsViewModelFactory.provideViewModel(assignmentsModule, fragment, assignmentsViewModelProvider);
    instance.classroomViewModel = AssignmentsViewModelProvider.provideAssignmentsViewModel(assignmentsModule, fragment, classroomViewModelProvider);
    return instance;
  }
}
