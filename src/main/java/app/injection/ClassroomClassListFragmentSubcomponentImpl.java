/*
 * Injects a ClassroomClassListFragment. Construction stores the app component, module and
 * fragment, then wires a ClassroomClassListViewModel_Factory from four app providers. inject casts
 * its argument and sets the fragment's dispatching injector, tracker, navigator and view model.
 * The view model comes from the module and the fragment stored at construction, not from the
 * instance being injected.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.classroom.class_list.ClassroomClassListFragment;

import analytics.AnalyticsTracker;
import app.classroom.classlist.ClassroomClassListViewModel_Factory;
import app.di.ClassroomClassListModule;
import app.di.ClassroomClassListViewModelProvider_ProvideFactory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

import dagger.android.AndroidInjector;

public final class ClassroomClassListFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final ClassroomClassListFragmentSubcomponentImpl classroomClassListFragmentSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final ClassroomClassListModule classroomClassListModule;

  private final ClassroomClassListFragment fragment;

  /**
   * Declared as a raw Provider, so the element type is fixed only by what the factory produces and
   * provide accepts.
   */
  private Provider classroomClassListViewModelImplProvider;

  public ClassroomClassListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      ClassroomClassListModule classroomClassListModuleParam,
      ClassroomClassListFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;

    this.classroomClassListModule = classroomClassListModuleParam;
    this.fragment = fragmentParam;
    initialize();

  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // The crashlytics, user repository, classroom repository and event bus providers are passed in
    // the factory constructor's parameter order.
    this.classroomClassListViewModelImplProvider = new ClassroomClassListViewModel_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideClassroomRepositoryProvider(appComponentImpl), AppComponentImpl.provideEventBusProvider(appComponentImpl));
  }

  @Override
  public void inject(ComponentCallbacks componentCallbacks) {
    // A non-matching argument throws ClassCastException before any field is set.
    injectClassroomClassListFragment((ClassroomClassListFragment) componentCallbacks);
  }

  private ClassroomClassListFragment injectClassroomClassListFragment(
      ClassroomClassListFragment instance) {
    // Gives the fragment a dispatching injector taken from the app component, so it can serve
    // injection for the components it hosts.
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The provider is passed on unevaluated. provide receives the module and the stored fragment
    // alongside it.
    instance.viewModel = ClassroomClassListViewModelProvider_ProvideFactory.provide(classroomClassListModule, fragment, classroomClassListViewModelImplProvider);
    return instance;
  }
}
