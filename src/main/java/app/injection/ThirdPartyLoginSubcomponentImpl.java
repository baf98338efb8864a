/*
 * Supplies the dependencies of a ThirdPartyLoginFragment. The constructor stores the app
 * component, the module and the fragment, then initialize builds a login view-model factory from
 * four app-level providers. inject casts the callback, sets the fragment's navigation and tracking
 * fields, and resolves the view model through the module helper with the stored fragment as owner.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment;

import app.di.ThirdPartyLoginModule;
import app.di.ThirdPartyLoginViewModelProvider;
import app.login.ThirdPartyLoginViewModelFactory;
import dagger.android.AndroidInjector;

public final class ThirdPartyLoginSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final ThirdPartyLoginSubcomponentImpl thirdPartyLoginSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final ThirdPartyLoginModule thirdPartyLoginModule;

  private final ThirdPartyLoginFragment fragment;

  /**
   * Assigned once in initialize and read only when the view model is resolved during injection.
   */
  private dagger.internal.Provider thirdPartyLoginViewModelProvider;

  public ThirdPartyLoginSubcomponentImpl(AppComponentImpl appComponentImpl,
      ThirdPartyLoginModule thirdPartyLoginModuleParam, ThirdPartyLoginFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.thirdPartyLoginModule = thirdPartyLoginModuleParam;
    this.fragment = fragmentParam;

    // Called from the constructor, so the provider field is set before any inject call.
    initialize();
  }

  private void initialize() {
    dagger.internal.Provider provideCrashlyticsProvider = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl);

    dagger.internal.Provider provideUserRepositoryProvider = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl);

    dagger.internal.Provider provideAnalyticsProvider = AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl);

    dagger.internal.Provider provideCurrentLanguageCodeProvider = AppComponentImpl.getProvideCurrentLanguageCodeProvider(appComponentImpl);

    // The arguments follow ThirdPartyLoginViewModelFactory's constructor order: crashlytics, user
    // repository, analytics, then current language code.
    thirdPartyLoginViewModelProvider = new ThirdPartyLoginViewModelFactory(provideCrashlyticsProvider, provideUserRepositoryProvider, provideAnalyticsProvider, provideCurrentLanguageCodeProvider);
  }

  @Override
  public void inject(ComponentCallbacks callbacks) {
    // Any callback that is not a ThirdPartyLoginFragment throws ClassCastException here.
    injectThirdPartyLoginFragment((ThirdPartyLoginFragment) callbacks);
  }

  private ThirdPartyLoginFragment injectThirdPartyLoginFragment(
      ThirdPartyLoginFragment instance) {
    // A new dispatching injector is created for each injection instead of being shared.
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The view model is looked up with the fragment captured at construction and the provider
    // built in initialize, not with the instance argument.
    instance.viewModel = ThirdPartyLoginViewModelProvider.provideThirdPartyLoginViewModel(thirdPartyLoginModule, fragment, thirdPartyLoginViewModelProvider);
    return instance;
  }
}
