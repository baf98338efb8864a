/*
 * Injects one TermsAndConditionsFragment. The constructor stores the app component, the module and
 * the fragment. initialize then builds the view model factory from seven app component providers,
 * four of which are the getProvide...UrlProvider results. inject casts its argument and sets four
 * fields. The view model comes from
 * TermsAndConditionsModule_ProvideViewModelFactory.provideViewModel with the module, the stored
 * fragment and the factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment;

import app.di.TermsAndConditionsModule;
import app.di.TermsAndConditionsModule_ProvideViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import termsandconditions.TermsAndConditionsViewModel_Factory;

public final class TermsAndConditionsFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final TermsAndConditionsFragmentSubcomponentImpl termsAndConditionsFragmentSubcomponentImpl = this;

  private final TermsAndConditionsModule termsAndConditionsModule;

  private final TermsAndConditionsFragment fragment;

  /**
   * A raw Provider set in initialize and passed unchanged to provideViewModel at injection.
   */
  private Provider termsAndConditionsViewModelImplProvider;

  public TermsAndConditionsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      TermsAndConditionsModule termsAndConditionsModuleParam,
      TermsAndConditionsFragment fragmentParam) {
    // Assigned before initialize, which reads this field to reach the providers.
    this.appComponentImpl = appComponentImpl;
    this.termsAndConditionsModule = termsAndConditionsModuleParam;
    this.fragment = fragmentParam;

    initialize(termsAndConditionsModuleParam, fragmentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TermsAndConditionsModule termsAndConditionsModuleParam,
      final TermsAndConditionsFragment fragmentParam) {
    // The argument order must match the TermsAndConditionsViewModel_Factory constructor: two
    // common providers, then the four URL providers, then analytics.
    this.termsAndConditionsViewModelImplProvider = new TermsAndConditionsViewModel_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideTermsUrlProvider(appComponentImpl), AppComponentImpl.getProvidePpUrlProvider(appComponentImpl), AppComponentImpl.getProvidePublicAdministrationTermsUrlProvider(appComponentImpl), AppComponentImpl.getProvidePublicAdministrationPpUrlProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    injectTermsAndConditionsFragment((TermsAndConditionsFragment) callbacks);
  }

  private TermsAndConditionsFragment injectTermsAndConditionsFragment(
      TermsAndConditionsFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The fragment stored at construction is passed, not instance.
    instance.viewModel = TermsAndConditionsModule_ProvideViewModelFactory.provideViewModel(termsAndConditionsModule, fragment, termsAndConditionsViewModelImplProvider);
    return instance;
  }
}
