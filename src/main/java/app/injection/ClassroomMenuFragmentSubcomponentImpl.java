/*
 * Fills a ClassroomMenuFragment's fields from the application-wide AppComponentImpl. The
 * constructor stores the component and fragment, then initialize builds a view-model factory from
 * the crash-reporting and user-repository providers. inject casts its target and assigns each
 * field. The view model comes from a static provider method that takes the stored fragment and the
 * factory, with no module instance involved.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.ClassroomMenuViewModelProvider_ProvideClassroomMenuViewModelFactory;
import classroom.menu.ClassroomMenuViewModelImpl;
import classroom.menu.ClassroomMenuViewModelImpl_Factory;
import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

public final class ClassroomMenuFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final ClassroomMenuFragment classroomMenuFragment;

  private final ClassroomMenuFragmentSubcomponentImpl classroomMenuFragmentSubcomponentImpl = this;

  /**
   * Set only by initialize during construction, so it is non-null by the time inject can use it.
   */
  private Provider<ClassroomMenuViewModelImpl> classroomMenuViewModelImplProvider;

  public ClassroomMenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      ClassroomMenuFragment classroomMenuFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.classroomMenuFragment = classroomMenuFragmentParam;
    initialize(classroomMenuFragmentParam);

  }

  private void initialize(final ClassroomMenuFragment classroomMenuFragmentParam) {
    // Only two app-level providers feed this factory, and they are passed as providers rather than
    // resolved values.
    this.classroomMenuViewModelImplProvider = new ClassroomMenuViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks injectedInstance) {
    injectClassroomMenuFragment((ClassroomMenuFragment) injectedInstance);
  }

  private ClassroomMenuFragment injectClassroomMenuFragment(ClassroomMenuFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The provider method gets the fragment captured at construction plus the provider, not a
    // built view model. Creating the view model is therefore left to that method.
    instance.viewModel = ClassroomMenuViewModelProvider_ProvideClassroomMenuViewModelFactory.provideClassroomMenuViewModel(classroomMenuFragment, classroomMenuViewModelImplProvider);
    return instance;
  }
}
