/*
 * Injects a PracticeExpressionsFragment. The constructor stores the app component, module and
 * fragment, and initialize builds a single view-model provider from user, expression-repository
 * and user-settings dependencies. inject sets the app-wide services and has a module helper
 * produce the view model for the fragment given at creation.
 */
package app.injection;

import analytics.AnalyticsTracker;

import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment;

import dagger.android.AndroidInjector;

import app.di.PracticeExpressionsModule;
import di.PracticeExpressionsViewModelProvider_ProvidePracticeViewViewModelFactory;

import navigation.FragmentNavigator;

import practice.PracticeExpressionsViewModelImpl_Factory;

public final class PracticeExpressionsSubcomponentImpl implements AndroidInjector<PracticeExpressionsFragment> {
  private final AppComponentImpl appComponentImpl;
  private final PracticeExpressionsSubcomponentImpl practiceExpressionsFragmentSubcomponentImpl = this;
  /**
   * Handed to the view-model helper in inject along with the stored fragment.
   */
  private final PracticeExpressionsModule practiceModule;
  /**
   * The view-model helper receives this creation-time fragment rather than the instance passed to
   * inject.
   */
  private final PracticeExpressionsFragment fragment;

  /**
   * Raw Provider, so the view model it yields is not type-checked here.
   */
  private dagger.internal.Provider practiceExpressionsViewModelImplProvider;

  public PracticeExpressionsSubcomponentImpl(AppComponentImpl appComponentImpl,
                                              PracticeExpressionsModule practiceModule, PracticeExpressionsFragment practiceExpressionsFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.practiceModule = practiceModule;
    this.fragment = practiceExpressionsFragmentParam;
    // Runs after the fields are set, since initialize reads appComponentImpl.
    initialize(practiceModule, practiceExpressionsFragmentParam);
  }


  @SuppressWarnings("unchecked")
  private void initialize(final PracticeExpressionsModule practiceModule,
                          final PracticeExpressionsFragment practiceExpressionsFragmentParam) {
    // The only provider this injector builds; it needs no other provider from this class.
    this.practiceExpressionsViewModelImplProvider = new PracticeExpressionsViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideExpressionRepositoryProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl));
  }

  @Override
  public void inject(PracticeExpressionsFragment instance) {
    // Delegates; the return value is not used.
    injectPracticeExpressionsFragment(instance);
  }

  /**
   * App-wide fields are fetched from app-component providers at each call, so a repeated inject
   * overwrites them.
   */
  private PracticeExpressionsFragment injectPracticeExpressionsFragment(
          PracticeExpressionsFragment instance) {
    instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject();
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Combines the module, the creation-time fragment and the raw provider into the fragment's
    // view model.
    instance.viewModel = PracticeExpressionsViewModelProvider_ProvidePracticeViewViewModelFactory.providePracticeExpressionsViewModel(practiceModule,fragment, practiceExpressionsViewModelImplProvider);
    return instance;
  }

}
