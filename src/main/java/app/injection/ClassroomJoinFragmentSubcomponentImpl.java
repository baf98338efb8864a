/*
 * Fills a ClassroomJoinFragment's injectable fields from the application-wide AppComponentImpl and
 * a per-fragment ClassroomJoinModule. The constructor stores the component, module and fragment,
 * then calls initialize to wire one view-model factory from app-level providers. Later, inject
 * casts its target and assigns each field. Every field except the view model is pulled directly
 * from an app-component provider. The view model goes through the module's provider method,
 * together with the stored fragment and the wired factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.classroom.join.ClassroomViewModelFactory;
import app.classroom.join.ClassroomViewModel;
import app.di.ClassroomJoinModule;
import app.di.ClassroomJoinViewModelProvider_ProvideClassroomJoinViewModelFactory;
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

public final class ClassroomJoinFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final ClassroomJoinModule classroomJoinModule;

  private final AppComponentImpl appComponentImpl;

  private final ClassroomJoinFragment classroomJoinFragment;

  private final ClassroomJoinFragmentSubcomponentImpl classroomJoinFragmentSubcomponentImpl = this;

  /**
   * Assigned only in initialize, which the constructor runs, so it is set before any inject call
   * can read it.
   */
  private Provider<ClassroomViewModel> classroomJoinViewModelImplProvider;

  public ClassroomJoinFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      ClassroomJoinModule classroomJoinModuleParam,
      ClassroomJoinFragment classroomJoinFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.classroomJoinModule = classroomJoinModuleParam;
    this.classroomJoinFragment = classroomJoinFragmentParam;
    initialize(classroomJoinModuleParam, classroomJoinFragmentParam);

  }

  private void initialize(final ClassroomJoinModule classroomJoinModuleParam,
      final ClassroomJoinFragment classroomJoinFragmentParam) {
    // The factory receives six providers, not values taken from them: crash reporting, user
    // repository, classroom repository, two link providers and event bus.
    this.classroomJoinViewModelImplProvider = new ClassroomViewModelFactory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideClassroomRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideClassroomPPLinkProvider(appComponentImpl), AppComponentImpl.getGetClassroomTocLinkProvider(appComponentImpl), AppComponentImpl.getProvideEventBusProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks injectedInstance) {
    // A target that is not a ClassroomJoinFragment throws a ClassCastException here. The instance
    // returned by the helper is ignored.
    injectClassroomJoinFragment((ClassroomJoinFragment) injectedInstance);
  }

  private ClassroomJoinFragment injectClassroomJoinFragment(ClassroomJoinFragment instance) {
    // A new dispatching injector is requested from the app component on every injection rather
    // than stored in this subcomponent.
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    // Each get() runs at injection time, so whether the fragment receives a shared or a new object
    // depends on how the app component provides it.
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The fragment passed here is the one captured at construction, not the instance being
    // injected. Injecting a different fragment object would still hand this method the original
    // one.
    instance.viewModel = ClassroomJoinViewModelProvider_ProvideClassroomJoinViewModelFactory.provideClassroomJoinViewModel(classroomJoinModule, classroomJoinFragment, classroomJoinViewModelImplProvider)
        ;
    instance.keyboardManager = AppComponentImpl.getProvideKeyboardManagerProvider(appComponentImpl).get();
    return instance;
  }
}
