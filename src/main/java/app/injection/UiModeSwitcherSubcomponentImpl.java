/*
 * Injects a UiModeSwitcherFragment. initialize builds one view-model provider from the
 * crash-reporting, user-repository and UI-mode-switcher dependencies of the app component. inject
 * sets the app-wide services and asks a module helper for the view model, passing the fragment
 * stored at creation.
 */
package app.injection;

import analytics.AnalyticsTracker;

import com.belriria.student.feature.dashboard.settings.ui_mode_switcher.UiModeSwitcherFragment;

import dagger.android.AndroidInjector;

import app.di.UiModeSwitcherModule;
import di.UiModeSwitcherViewModelProvider_ProvideChoiceModeSwitcherViewModelFactory;

import navigation.FragmentNavigator;

import uimode.UiModeSwitcherViewModelImpl;
import uimode.UiModeSwitcherViewModelImpl_Factory;

public final class UiModeSwitcherSubcomponentImpl implements AndroidInjector<UiModeSwitcherFragment> {
  private final AppComponentImpl appComponentImpl;

  private final UiModeSwitcherSubcomponentImpl uiModeSwitcherFragmentSubcomponentImpl = this;

  /**
   * Passed with the stored fragment to the view-model helper.
   */
  private final UiModeSwitcherModule uiModeSwitcherModule;

  /**
   * The creation-time fragment, which the helper uses instead of the instance given to inject.
   */
  private final UiModeSwitcherFragment fragment;

  private dagger.internal.Provider<UiModeSwitcherViewModelImpl> uiModeSwitcherViewModelImplProvider;

  public UiModeSwitcherSubcomponentImpl(AppComponentImpl appComponentImpl,
      UiModeSwitcherModule uiModeSwitcherModuleParam,
      UiModeSwitcherFragment uiModeSwitcherFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.uiModeSwitcherModule = uiModeSwitcherModuleParam;
    this.fragment = uiModeSwitcherFragmentParam;

    // Runs last so that appComponentImpl is set before initialize reads it.
    initialize(uiModeSwitcherModuleParam, uiModeSwitcherFragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final UiModeSwitcherModule uiModeSwitcherModuleParam,
      final UiModeSwitcherFragment uiModeSwitcherFragmentParam) {
    // The only provider built here, and it depends on nothing else in this class.
    this.uiModeSwitcherViewModelImplProvider = new UiModeSwitcherViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideUiModeSwitcherProvider(appComponentImpl));
  }

  @Override
  public void inject(UiModeSwitcherFragment instance) {
    // Delegates and ignores the returned fragment.
    injectUiModeSwitcherFragment(instance);
  }

  /**
   * App-wide fields are re-read from their providers on every call, replacing any earlier values.
   */
  private UiModeSwitcherFragment injectUiModeSwitcherFragment(UiModeSwitcherFragment instance) {
    instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject();
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Produces the view model from the module, the creation-time fragment and the provider built
    // in initialize.
    instance.viewModel = UiModeSwitcherViewModelProvider_ProvideChoiceModeSwitcherViewModelFactory.provideUiModeSwitcherViewModel(uiModeSwitcherModule, fragment, uiModeSwitcherViewModelImplProvider);
    return instance;
  }
}
