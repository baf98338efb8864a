/*
 * Injects one StudyPlanFragment with its own view model and a shared onboarding view model. The
 * constructor stores the app component, the module and the fragment, then initialize builds two
 * factories. One builds the study plan view model from five app component providers. The other
 * builds OnboardingViewModelImpl from the same fifteen providers that
 * OnboardingActivitySubcomponentImpl uses. inject casts its argument and sets six fields. The two
 * view models come from StudyPlanModule helpers that take the module, the stored fragment and a
 * factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.onboarding.OnboardingViewModelImpl;
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment;

import app.di.StudyPlanModule;
import app.di.StudyPlanModule_ProvideOnboardingViewModelFactory;
import app.di.StudyPlanModule_ProvideStudyPlanViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import onboarding.OnboardingViewModel_Factory;
import studyplan.StudyPlanViewModelImpl;
import studyplan.StudyPlanViewModel_Factory;

public final class StudyPlanFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final StudyPlanFragmentSubcomponentImpl studyPlanFragmentSubcomponentImpl = this;

  private final StudyPlanModule studyPlanModule;

  private final StudyPlanFragment fragment;

  private Provider<StudyPlanViewModelImpl> studyPlanViewModelImplProvider;

  /**
   * Source for sharedViewModel through provideOnboardingViewModel; it stays null until initialize
   * runs.
   */
  private Provider<OnboardingViewModelImpl> onboardingViewModelImplProvider;

  public StudyPlanFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      StudyPlanModule studyPlanModuleParam, StudyPlanFragment fragmentParam) {
    // Assigned before initialize, because initialize reads this field to reach every app component
    // provider.
    this.appComponentImpl = appComponentImpl;
    this.studyPlanModule = studyPlanModuleParam;
    this.fragment = fragmentParam;

    initialize(studyPlanModuleParam, fragmentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final StudyPlanModule studyPlanModuleParam,
      final StudyPlanFragment fragmentParam) {
    this.studyPlanViewModelImplProvider = new StudyPlanViewModel_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideSubscriptionRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getProvideResourcesProvider(appComponentImpl));
    // The argument order must match the OnboardingViewModel_Factory constructor, exactly as in
    // OnboardingActivitySubcomponentImpl.
    this.onboardingViewModelImplProvider = new OnboardingViewModel_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.getDeviceRegisterImplProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideNotificationRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideOsVersionProvider(appComponentImpl), AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideClassroomRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideEventBusProvider(appComponentImpl), AppComponentImpl.getProvideLegacyMigratorProvider(appComponentImpl), AppComponentImpl.getProvideAppLocaleControllerProvider(appComponentImpl), AppComponentImpl.getProvideSystemLanguageCodeWithEnglishFallbackProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    injectStudyPlanFragment((StudyPlanFragment) callbacks);
  }

  private StudyPlanFragment injectStudyPlanFragment(StudyPlanFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Among the injectors here, only this one sets fragmentTracker; its value comes from
    // getProvideSuspendedAnimationRunnerProvider.
    instance.fragmentTracker = AppComponentImpl.getProvideSuspendedAnimationRunnerProvider(appComponentImpl).get();
    instance.viewModel = StudyPlanModule_ProvideStudyPlanViewModelFactory.provideStudyPlanViewModel(studyPlanModule, fragment, studyPlanViewModelImplProvider);
    // The stored fragment is passed, not instance, so both view models are tied to the fragment
    // this subcomponent was created for.
    instance.sharedViewModel = StudyPlanModule_ProvideOnboardingViewModelFactory.provideOnboardingViewModel(studyPlanModule, fragment, onboardingViewModelImplProvider);
    return instance;
  }
}
