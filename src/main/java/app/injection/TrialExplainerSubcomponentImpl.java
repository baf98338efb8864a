/*
 * Supplies the dependencies of a TrialExplainerFragment. initialize builds one view-model factory
 * from the crashlytics, user repository and analytics providers. inject fills the fragment's
 * fields from the app component and resolves the view model through the module helper, using the
 * stored fragment as owner.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.billing.trial_explainer.TrialExplainerFragment;

import app.di.TrialExplainerModule;
import app.di.TrialExplainerViewModelProvider;
import trialexplainer.TrialExplainerViewModelImpl_Factory;
import dagger.android.AndroidInjector;

public final class TrialExplainerSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final TrialExplainerSubcomponentImpl trialExplainerSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final TrialExplainerModule trialExplainerModule;

  private final TrialExplainerFragment fragment;

  /**
   * Assigned once during construction and read only by the injection method.
   */
  private dagger.internal.Provider trialExplainerViewModelProvider;

  public TrialExplainerSubcomponentImpl(AppComponentImpl appComponentImpl,
      TrialExplainerModule trialExplainerModuleParam, TrialExplainerFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.trialExplainerModule = trialExplainerModuleParam;
    this.fragment = fragmentParam;

    initialize();
  }

  private void initialize() {
    dagger.internal.Provider provideCrashlyticsProvider = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl);

    dagger.internal.Provider provideUserRepositoryProvider = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl);

    dagger.internal.Provider provideAnalyticsProvider = AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl);

    // The three providers are passed in the order TrialExplainerViewModelImpl_Factory's
    // constructor takes them: crashlytics, user repository, then analytics.
    trialExplainerViewModelProvider = new TrialExplainerViewModelImpl_Factory(provideCrashlyticsProvider, provideUserRepositoryProvider, provideAnalyticsProvider);
  }

  @Override
  public void inject(ComponentCallbacks callbacks) {
    // The cast throws ClassCastException if the callback is not a TrialExplainerFragment.
    injectTrialExplainerFragment((TrialExplainerFragment) callbacks);
  }

  private TrialExplainerFragment injectTrialExplainerFragment(TrialExplainerFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The view model is resolved with the fragment captured at construction rather than the
    // instance parameter.
    instance.viewModel = TrialExplainerViewModelProvider.provideTrialExplainerViewModel(trialExplainerModule, fragment, trialExplainerViewModelProvider);
    return instance;
  }
}
