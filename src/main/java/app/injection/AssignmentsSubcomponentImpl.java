/*
 * Wires the dependencies of one AssignmentsFragment. The constructor stores the app component, the
 * module and the fragment, then initialize builds two provider chains from the app component's
 * shared providers. In the first chain, a paging-source provider built from the classroom and user
 * repositories feeds a pager provider, which then goes into the assignments view-model factory.
 * The second chain builds the classroom view-model factory. inject is called later; it casts the
 * callback and fills the fragment's fields, getting both view models through static module helpers
 * with the stored fragment as owner.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.classroom.assignments.AssignmentsFragment;


import app.classroom.assignments.AssignmentsViewModel;
import app.classroom.assignments.ViewModelFactory;
import app.di.AssignmentPagingSourceFactory;
import app.di.AssignmentsModule;
import app.di.AssignmentsViewModelFactory;
import app.di.AssignmentsViewModelProvider;
import classroom.ClassroomViewModel;
import classroom.ClassroomViewModel_Factory;
import classroom.paging.AssignmentPagingSourceProvider;
import dagger.android.AndroidInjector;

public final class AssignmentsSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AssignmentsSubcomponentImpl assignmentsSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final AssignmentsModule assignmentsModule;

  /**
   * The view-model helpers in injectAssignmentsFragment use this field, not the instance passed to
   * inject.
   */
  private final AssignmentsFragment fragment;

  /**
   * Assigned once in initialize and read only by injectAssignmentsFragment. It builds
   * AssignmentsViewModel from seven app-level providers plus the pager provider.
   */
  private dagger.internal.Provider<AssignmentsViewModel> assignmentsViewModelProvider;

  private dagger.internal.Provider assignmentPagingSourceProvider2;

  private dagger.internal.Provider assignmentPagerProvider;

  private dagger.internal.Provider<ClassroomViewModel> classroomViewModelProvider;

  public AssignmentsSubcomponentImpl(AppComponentImpl appComponentImpl,
      AssignmentsModule assignmentsModuleParam, AssignmentsFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.assignmentsModule = assignmentsModuleParam;
    this.fragment = fragmentParam;

    // initialize runs before the constructor returns, so the provider fields that inject reads are
    // already assigned by the time any caller can call inject.
    initialize();
  }

  private void initialize() {
    dagger.internal.Provider provideClassroomRepositoryProvider = AppComponentImpl.getProvideClassroomRepositoryProvider(appComponentImpl);

    dagger.internal.Provider provideUserRepositoryProvider = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl);

    // The paging source depends only on the classroom and user repository providers. The next line
    // casts it back to its concrete type because AssignmentPagingSourceFactory takes that type.
    assignmentPagingSourceProvider2 = new AssignmentPagingSourceProvider(provideClassroomRepositoryProvider, provideUserRepositoryProvider);

    // The pager provider wraps the paging-source provider with the module and becomes the last
    // argument of the assignments view-model factory.
    assignmentPagerProvider = new AssignmentPagingSourceFactory(assignmentsModule, (AssignmentPagingSourceProvider) assignmentPagingSourceProvider2);

    dagger.internal.Provider provideCrashlyticsProvider = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl);

    dagger.internal.Provider provideUserRepositoryProvider2 = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl);

    dagger.internal.Provider provideLessonRepositoryProvider = AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl);

    dagger.internal.Provider provideDateTimeProvider = AppComponentImpl.getProvideDateTimeProvider(appComponentImpl);

    dagger.internal.Provider provideLessonTimerProvider = AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl);

    dagger.internal.Provider provideEventBusProvider = AppComponentImpl.getProvideEventBusProvider(appComponentImpl);

    dagger.internal.Provider provideAnalyticsProvider = AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl);

    // The argument order must match ViewModelFactory's constructor. The seven app-level providers
    // come first, in the order they were fetched above, and the pager provider comes last.
    assignmentsViewModelProvider = new ViewModelFactory(provideCrashlyticsProvider, provideUserRepositoryProvider2, provideLessonRepositoryProvider, provideDateTimeProvider, provideLessonTimerProvider, provideEventBusProvider, provideAnalyticsProvider, assignmentPagerProvider);

    // The classroom chain calls the app component's getters again instead of reusing the locals
    // above. Either way it receives the providers the app component hands out.
    dagger.internal.Provider provideCrashlyticsProvider2 = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl);

    dagger.internal.Provider provideUserRepositoryProvider3 = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl);

    dagger.internal.Provider provideLessonTimerProvider2 = AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl);

    classroomViewModelProvider = new ClassroomViewModel_Factory(provideCrashlyticsProvider2, provideUserRepositoryProvider3, provideLessonTimerProvider2);
  }

  @Override
  public void inject(ComponentCallbacks callbacks) {
    // Any other ComponentCallbacks type fails this cast with ClassCastException.
    injectAssignmentsFragment((AssignmentsFragment) callbacks);
  }

  private AssignmentsFragment injectAssignmentsFragment(AssignmentsFragment instance) {
    // Each injection creates a new dispatching injector instead of sharing one.
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    // These two fields take whatever the named app-level providers return from get(). Whether that
    // is a shared or a new object depends on how those providers are set up in the app component.
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    instance.viewModel = AssignmentsViewModelFactory.provideViewModel(assignmentsModule, fragment, assignmentsViewModelProvider);
    // The classroom view model is resolved the same way as the one above: module, stored fragment,
    // then the provider built in initialize.
    instance.classroomViewModel = AssignmentsViewModelProvider.provideAssignmentsViewModel(assignmentsModule, fragment, classroomViewModelProvider);
    return instance;
  }
}
