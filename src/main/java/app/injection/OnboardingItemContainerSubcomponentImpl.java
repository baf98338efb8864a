/*
 * Supplies the dependencies of an OnboardingItemContainerFragment. The constructor stores its
 * inputs and builds one view-model factory from the app component's crashlytics and user
 * repository providers. inject then fills the fragment's fields, getting the view model through
 * OnboardingViewModelFactory2 with the stored fragment as owner.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.onboarding.onboarding_item_container.OnboardingItemContainerFragment;

import app.di.OnboardingModule;
import app.di.OnboardingViewModelFactory2;
import app.onboarding.container.OnboardingViewModelFactory_Factory;
import dagger.android.AndroidInjector;

public final class OnboardingItemContainerSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final OnboardingItemContainerSubcomponentImpl onboardingItemContainerSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  /**
   * Holds an OnboardingModule even though the field name says container module. It is passed to
   * OnboardingViewModelFactory2 when the view model is resolved.
   */
  private final OnboardingModule onboardingItemContainerModule;

  private final OnboardingItemContainerFragment fragment;

  /**
   * Assigned once in initialize from the crashlytics and user repository providers. The same
   * factory type appears in OnboardingItemSubcomponentImpl's container chain.
   */
  private dagger.internal.Provider onboardingItemContainerViewModelProvider;

  public OnboardingItemContainerSubcomponentImpl(AppComponentImpl appComponentImpl,
      OnboardingModule onboardingItemContainerModuleParam,
      OnboardingItemContainerFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.onboardingItemContainerModule = onboardingItemContainerModuleParam;
    this.fragment = fragmentParam;

    initialize();
  }

  private void initialize() {
    dagger.internal.Provider provideCrashlyticsProvider = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl);

    dagger.internal.Provider provideUserRepositoryProvider = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl);

    onboardingItemContainerViewModelProvider = new OnboardingViewModelFactory_Factory(provideCrashlyticsProvider, provideUserRepositoryProvider);
  }

  @Override
  public void inject(ComponentCallbacks callbacks) {
    // Any callback that is not an OnboardingItemContainerFragment throws ClassCastException here.
    injectOnboardingItemContainerFragment((OnboardingItemContainerFragment) callbacks);
  }

  private OnboardingItemContainerFragment injectOnboardingItemContainerFragment(
      OnboardingItemContainerFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The view model is resolved with the fragment captured at construction, not the instance
    // argument.
    instance.viewModel = OnboardingViewModelFactory2.provideOnboardingItemContainerViewModel(onboardingItemContainerModule, fragment, onboardingItemContainerViewModelProvider);
    return instance;
  }
}
