/*
 * Injects a MicrophonePermissionFragment. Construction stores the fragment and builds one
 * MicrophonePermissionViewModelImpl_Factory from the app component's crashlytics and user
 * repository providers, and every later injection reuses that factory. Each inject call casts the
 * callbacks and sets the dispatching injector, analytics tracker, fragment navigator and view
 * model. The view model is obtained from MicrophonePermissionViewModelFactory with the stored
 * fragment and the factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import analytics.AnalyticsTracker;
import app.di.MicrophonePermissionViewModelFactory;
import app.microphone.MicrophonePermissionViewModelImpl_Factory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionFragment;
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionViewModelImpl;

import dagger.android.AndroidInjector;

public final class MicrophonePermissionSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final MicrophonePermissionSubcomponentImpl microphonePermissionSubcomponentImpl = this;

  private final MicrophonePermissionFragment microphonePermissionFragment;

  private Provider<MicrophonePermissionViewModelImpl> microphonePermissionViewModelImplProvider;

  public MicrophonePermissionSubcomponentImpl(AppComponentImpl appComponentImpl,
      MicrophonePermissionFragment microphonePermissionFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.microphonePermissionFragment = microphonePermissionFragmentParam;

    // Called after both fields are set, because initialize reads appComponentImpl.
    initialize(microphonePermissionFragmentParam);

  }

  private void initialize(MicrophonePermissionFragment microphonePermissionFragmentParam) {
    this.microphonePermissionViewModelImplProvider = new MicrophonePermissionViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // A callbacks object of any other type throws ClassCastException here.
    MicrophonePermissionFragment microphonePermissionFragment = (MicrophonePermissionFragment) callbacks;
    injectMicrophonePermissionFragment(microphonePermissionFragment);
  }

  private MicrophonePermissionFragment injectMicrophonePermissionFragment(
      MicrophonePermissionFragment instance) {
    // Requested anew on every injection instead of being kept in a field.
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    // The provider's get() result is cast, and a different type throws ClassCastException. The
    // navigator on the next line is cast the same way.
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Uses the fragment from construction rather than the argument. No module takes part in this
    // call.
    instance.viewModel = MicrophonePermissionViewModelFactory.provideViewModel(microphonePermissionSubcomponentImpl.microphonePermissionFragment, microphonePermissionViewModelImplProvider);
    return instance;
  }
}
