/*
 * Injects an UpdateVersionFragment. initialize builds a view-model provider that needs only the
 * crash-reporting and user-repository dependencies. inject sets the app-wide services and has a
 * module helper produce the view model for the fragment given at creation.
 */
package app.injection;

import analytics.AnalyticsTracker;

import com.belriria.student.feature.full_screen_blocker.update_version.UpdateVersionFragment;

import dagger.android.AndroidInjector;

import app.di.UpdateVersionModule;
import di.UpdateVersionViewModelProvider_ProvideUpdateViewViewModelFactory;

import navigation.FragmentNavigator;

import updateversion.UpdateVersionViewModelImpl;
import updateversion.UpdateVersionViewModelImpl_Factory;

public final class UpdateVersionSubcomponentImpl implements AndroidInjector<UpdateVersionFragment> {
  private final AppComponentImpl appComponentImpl;

  private final UpdateVersionSubcomponentImpl updateVersionFragmentSubcomponentImpl = this;

  /**
   * Passed to the view-model helper together with the stored fragment.
   */
  private final UpdateVersionModule updateVersionModule;

  /**
   * The view-model helper uses this creation-time fragment, not the instance passed to inject.
   */
  private final UpdateVersionFragment fragment;

  private dagger.internal.Provider<UpdateVersionViewModelImpl> updateVersionViewModelImplProvider;

  public UpdateVersionSubcomponentImpl(AppComponentImpl appComponentImpl,
          UpdateVersionModule updateVersionModuleParam,
          UpdateVersionFragment updateVersionFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.updateVersionModule = updateVersionModuleParam;
    this.fragment = updateVersionFragmentParam;

    // Runs after the fields are assigned, since initialize reads appComponentImpl.
    initialize(updateVersionModuleParam, updateVersionFragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final UpdateVersionModule updateVersionModuleParam,
          final UpdateVersionFragment updateVersionFragmentParam) {
    // Needs only two app-component dependencies and no other provider from this class.
    this.updateVersionViewModelImplProvider = new UpdateVersionViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl));
  }

  @Override
  public void inject(UpdateVersionFragment instance) {
    // Delegates; the returned fragment is discarded.
    injectUpdateVersionFragment(instance);
  }

  /**
   * App-wide fields are fetched anew from their providers on each call and overwrite earlier
   * values.
   */
  private UpdateVersionFragment injectUpdateVersionFragment(UpdateVersionFragment instance) {
    instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject();
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Combines the module, the creation-time fragment and the provider into the fragment's view
    // model.
    instance.viewModel = UpdateVersionViewModelProvider_ProvideUpdateViewViewModelFactory.provideUpdateVersionViewModel(updateVersionModule, fragment, updateVersionViewModelImplProvider);
    return instance;
  }
}
