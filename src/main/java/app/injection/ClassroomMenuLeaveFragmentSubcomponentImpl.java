/*
 * Injects one ClassroomMenuLeaveFragment. The constructor records the fragment and wires a view
 * model factory from three app-wide providers. inject() then fills the fragment's fields from the
 * app component and gets its view model from ClassroomMenuLeaveViewModelProvider_ProvideFactory.
 * That lookup uses the fragment captured at construction, not the instance passed to inject(), so
 * the two should be the same object.
 */
package app.injection;

import android.content.ComponentCallbacks;
import app.di.ClassroomMenuLeaveViewModelProvider_ProvideFactory;
import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveFragment;
import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveViewModel_Factory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

/**
 * Dagger injector for a single ClassroomMenuLeaveFragment.
 */
public final class ClassroomMenuLeaveFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final ClassroomMenuLeaveFragment classroomMenuLeaveFragment;

  private Provider classroomMenuLeaveViewModelProvider;


  public ClassroomMenuLeaveFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ClassroomMenuLeaveFragment classroomMenuLeaveFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.classroomMenuLeaveFragment = classroomMenuLeaveFragmentParam;
    // Providers are passed rather than their values, so crashlytics and the user and classroom
    // repositories are resolved only when the factory builds a view model.
    this.classroomMenuLeaveViewModelProvider = new ClassroomMenuLeaveViewModel_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideClassroomRepositoryProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks injectedInstance) {
    // Casts before delegating; an argument that is not a ClassroomMenuLeaveFragment throws
    // ClassCastException.
    injectClassroomMenuLeaveFragment((ClassroomMenuLeaveFragment) injectedInstance);
  }

  private ClassroomMenuLeaveFragment injectClassroomMenuLeaveFragment(ClassroomMenuLeaveFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    instance.viewModel = ClassroomMenuLeaveViewModelProvider_ProvideFactory.provide(classroomMenuLeaveFragment, classroomMenuLeaveViewModelProvider);
    return instance;
  }
}
