/*
 * Supplies the dependencies of an OnboardingItemFragment. initialize builds two view-model
 * factories: one for the item itself from seven app-level providers, and a container factory from
 * the crashlytics and user repository providers. inject fills the fragment's fields and resolves
 * both view models through module helpers, using the stored fragment as owner. It also pulls two
 * more objects straight from app-level providers.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemFragment;
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemViewModelImpl;

import app.di.OnboardingItemContainerViewModelFactory;
import app.di.OnboardingItemModule;
import app.di.OnboardingItemViewModelFactory;
import app.onboarding.container.OnboardingViewModelFactory_Factory;
import app.onboarding.item.OnboardingItemViewModelFactory_Factory;
import dagger.android.AndroidInjector;

public final class OnboardingItemSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final OnboardingItemSubcomponentImpl onboardingItemSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final OnboardingItemModule onboardingItemModule;

  private final OnboardingItemFragment fragment;

  /**
   * Assigned in initialize. It builds OnboardingItemViewModelImpl from the seven providers fetched
   * there, in constructor order.
   */
  private dagger.internal.Provider<OnboardingItemViewModelImpl> onboardingItemViewModelProvider;

  /**
   * Built the same way as the factory in OnboardingItemContainerSubcomponentImpl, but here it is
   * resolved through OnboardingItemContainerViewModelFactory with this fragment as owner.
   */
  private dagger.internal.Provider onboardingItemContainerViewModelProvider;

  public OnboardingItemSubcomponentImpl(AppComponentImpl appComponentImpl,
      OnboardingItemModule onboardingItemModuleParam, OnboardingItemFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.onboardingItemModule = onboardingItemModuleParam;
    this.fragment = fragmentParam;

    initialize();
  }

  private void initialize() {
    dagger.internal.Provider provideCrashlyticsProvider = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl);

    dagger.internal.Provider provideUserRepositoryProvider = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl);

    dagger.internal.Provider appSettingsRepositoryImplProvider = AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl);

    dagger.internal.Provider provideResourcesProvider = AppComponentImpl.getProvideResourcesProvider(appComponentImpl);

    dagger.internal.Provider provideAnalyticsProvider = AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl);

    dagger.internal.Provider provideCurrentLanguageCodeProvider = AppComponentImpl.getProvideCurrentLanguageCodeProvider(appComponentImpl);

    dagger.internal.Provider provideVibratorWrapperProvider = AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl);

    // The seven arguments must stay in the order OnboardingItemViewModelFactory_Factory's
    // constructor expects: crashlytics, user repository, app settings, resources, analytics,
    // language code, vibrator.
    onboardingItemViewModelProvider = new OnboardingItemViewModelFactory_Factory(provideCrashlyticsProvider, provideUserRepositoryProvider, appSettingsRepositoryImplProvider, provideResourcesProvider, provideAnalyticsProvider, provideCurrentLanguageCodeProvider, provideVibratorWrapperProvider);

    // The container chain fetches the crashlytics and user repository providers again instead of
    // reusing the locals above.
    dagger.internal.Provider provideCrashlyticsProvider2 = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl);

    dagger.internal.Provider provideUserRepositoryProvider2 = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl);

    onboardingItemContainerViewModelProvider = new OnboardingViewModelFactory_Factory(provideCrashlyticsProvider2, provideUserRepositoryProvider2);
  }

  @Override
  public void inject(ComponentCallbacks callbacks) {
    // The cast throws ClassCastException for any callback that is not an OnboardingItemFragment.
    injectOnboardingItemFragment((OnboardingItemFragment) callbacks);
  }

  private OnboardingItemFragment injectOnboardingItemFragment(OnboardingItemFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Both view models are looked up with the fragment stored at construction and the matching
    // provider from initialize.
    instance.viewModel = OnboardingItemViewModelFactory.provideOnboardingItemViewModel(onboardingItemModule, fragment, onboardingItemViewModelProvider);
    instance.containerViewModel = OnboardingItemContainerViewModelFactory.provideOnboardingItemContainerViewModel(onboardingItemModule, fragment, onboardingItemContainerViewModelProvider);
    // These fields take whatever the named app-level providers return from get(). Only the
    // provider names shown here tie each field to its source.
    instance.activityTracker = AppComponentImpl.getProvideAnimationRunnerProvider(appComponentImpl).get();
    instance.onboardingNavigator = AppComponentImpl.getProvideAppLocaleControllerProvider(appComponentImpl).get();
    return instance;
  }
}
