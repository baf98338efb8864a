/*
 * Injects one OnboardingActivity. The constructor stores the app component and the activity, then
 * builds the onboarding view model factory from fifteen app component providers. inject casts its
 * argument and fills ten fields. Seven come from get() on app component providers and two from
 * static create methods on AppComponentImpl. The view model comes from
 * OnboardingViewModelFactory.provideViewModel with the stored activity and the factory. No module
 * is involved, and no androidInjector field is set.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.onboarding.OnboardingActivity;
import com.belriria.student.feature.onboarding.OnboardingViewModelImpl;

import app.di.OnboardingViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import onboarding.OnboardingViewModel_Factory;

public final class OnboardingActivitySubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final OnboardingActivitySubcomponentImpl onboardingActivitySubcomponentImpl = this;

  private final OnboardingActivity activity;

  private Provider<OnboardingViewModelImpl> onboardingViewModelImplProvider;

  public OnboardingActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
      OnboardingActivity activityParam) {
    // Assigned before initialize, which reads this field to reach the providers.
    this.appComponentImpl = appComponentImpl;
    this.activity = activityParam;

    initialize(activityParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final OnboardingActivity activityParam) {
    // StudyPlanFragmentSubcomponentImpl builds the same fifteen-argument factory in the same
    // order. A change to the OnboardingViewModel_Factory constructor has to be made in both
    // places.
    this.onboardingViewModelImplProvider = new OnboardingViewModel_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.getDeviceRegisterImplProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideNotificationRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideOsVersionProvider(appComponentImpl), AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideClassroomRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideEventBusProvider(appComponentImpl), AppComponentImpl.getProvideLegacyMigratorProvider(appComponentImpl), AppComponentImpl.getProvideAppLocaleControllerProvider(appComponentImpl), AppComponentImpl.getProvideSystemLanguageCodeWithEnglishFallbackProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    injectOnboardingActivity((OnboardingActivity) callbacks);
  }

  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Uses the activity stored at construction, not the instance argument.
    instance.viewModel = OnboardingViewModelFactory.provideViewModel(activity, onboardingViewModelImplProvider);
    instance.activityTracker = AppComponentImpl.getProvideAnimationRunnerProvider(appComponentImpl).get();
    instance.activityDelegate = AppComponentImpl.getProvideDeeplinkProcessorProvider(appComponentImpl).get();
    // onboardingNavigator is filled from getProvideAppLocaleControllerProvider, the same provider
    // that is passed to the view model factory.
    instance.onboardingNavigator = AppComponentImpl.getProvideAppLocaleControllerProvider(appComponentImpl).get();
    instance.permissionRequester = AppComponentImpl.getProvideRequestPermissionStrategyProvider(appComponentImpl).get();
    // These two values are built by static create methods on AppComponentImpl, not by calling
    // get() on a provider.
    instance.deeplinkHandler = AppComponentImpl.createDeeplinkHandler(appComponentImpl);
    instance.cbWorkScheduler = AppComponentImpl.createCbWorkScheduler(appComponentImpl);
    instance.activityHelper = AppComponentImpl.getProvideAppStartLoggerProvider(appComponentImpl).get();
    return instance;
  }
}
