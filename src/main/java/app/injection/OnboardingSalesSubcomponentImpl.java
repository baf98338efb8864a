/*
 * Injects an OnboardingSalesFragment with two view models: a sales view model and a general
 * onboarding view model. initialize builds one provider for each, entirely from app-component
 * dependencies, and inject has module helpers turn them into the fragment's viewModel and
 * onboardingViewModel. The fragment used by those helpers is the one given to the constructor.
 */
package app.injection;

import analytics.AnalyticsTracker;

import com.belriria.student.feature.onboarding.onboarding_sales.OnboardingSalesFragment;

import dagger.android.AndroidInjector;

import app.di.OnboardingSalesModule;
import di.OnboardingSalesViewModelProvider_ProvideOnboardingViewViewModelFactory;
import di.OnboardingViewModelProvider_ProvideFragmentViewModelFactory;

import navigation.FragmentNavigator;

import onboarding.OnboardingViewModel_Factory;

import sales.OnboardingSalesViewModelImpl;
import sales.OnboardingSalesViewModelImpl_Factory;

public final class OnboardingSalesSubcomponentImpl implements AndroidInjector<OnboardingSalesFragment> {
  private final AppComponentImpl appComponentImpl;

  private final OnboardingSalesSubcomponentImpl onboardingSalesFragmentSubcomponentImpl = this;

  /**
   * Shared by both view-model helpers in inject.
   */
  private final OnboardingSalesModule onboardingSalesModule;

  /**
   * The creation-time fragment that both view-model helpers receive, whatever instance inject is
   * given.
   */
  private final OnboardingSalesFragment fragment;

  /**
   * Supplies the sales view model from user, product, analytics and app-settings dependencies.
   */
  private dagger.internal.Provider<OnboardingSalesViewModelImpl> onboardingSalesViewModelImplProvider;

  /**
   * Declared as a raw Provider, so the onboarding view model it yields is not type-checked at this
   * point.
   */
  private dagger.internal.Provider onboardingViewModelImplProvider;

  public OnboardingSalesSubcomponentImpl(AppComponentImpl appComponentImpl,
      OnboardingSalesModule onboardingSalesModuleParam,
      OnboardingSalesFragment onboardingSalesFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.onboardingSalesModule = onboardingSalesModuleParam;
    this.fragment = onboardingSalesFragmentParam;

    // Called after all fields are assigned, because initialize reads appComponentImpl.
    initialize(onboardingSalesModuleParam, onboardingSalesFragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final OnboardingSalesModule onboardingSalesModuleParam,
      final OnboardingSalesFragment onboardingSalesFragmentParam) {
    // Neither provider here depends on the other, so their order does not matter.
    this.onboardingSalesViewModelImplProvider = new OnboardingSalesViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProductRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl));
    // Takes fifteen app-component dependencies, covering authentication, device registration,
    // notifications, classrooms, the event bus, locale control and the fallback language code.
    this.onboardingViewModelImplProvider = new OnboardingViewModel_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.getDeviceRegisterImplProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideNotificationRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideOsVersionProvider(appComponentImpl), AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideClassroomRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideEventBusProvider(appComponentImpl), AppComponentImpl.getProvideLegacyMigratorProvider(appComponentImpl), AppComponentImpl.getProvideAppLocaleControllerProvider(appComponentImpl), AppComponentImpl.getProvideSystemLanguageCodeWithEnglishFallbackProvider(appComponentImpl));
  }

  @Override
  public void inject(OnboardingSalesFragment instance) {
    // Delegates and drops the returned fragment.
    injectOnboardingSalesFragment(instance);
  }

  /**
   * The app-wide fields are read from the app component's providers on each call, so injecting
   * again replaces them with freshly fetched values.
   */
  private OnboardingSalesFragment injectOnboardingSalesFragment(OnboardingSalesFragment instance) {
    instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject();
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Produces the sales view model from the module, the creation-time fragment and the sales
    // provider.
    instance.viewModel = OnboardingSalesViewModelProvider_ProvideOnboardingViewViewModelFactory.provideOnboardingSalesViewModel(onboardingSalesModule, fragment, onboardingSalesViewModelImplProvider);
    // Built the same way but from the raw onboarding provider, so the fragment ends up with two
    // separate view models.
    instance.onboardingViewModel = OnboardingViewModelProvider_ProvideFragmentViewModelFactory.provideOnboardingViewModel(onboardingSalesModule, fragment, onboardingViewModelImplProvider);
    return instance;
  }
}
