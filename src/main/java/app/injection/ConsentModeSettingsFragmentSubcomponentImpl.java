/*
 * Injects one ConsentModeSettingsFragment. The constructor stores the fragment and wires a
 * ConsentModeSettingsViewModel_Factory from four app-wide providers: crashlytics, user repository,
 * app settings repository and Firebase analytics. inject() casts its argument, sets the
 * dispatching injector, analytics tracker and fragment navigator, then obtains the view model
 * through ConsentModeSettingsViewModelProvider, keyed on the fragment stored at construction.
 */
package app.injection;

import android.content.ComponentCallbacks;
import app.consent.ConsentModeSettingsViewModel_Factory;
import app.di.ConsentModeSettingsModule;
import app.di.ConsentModeSettingsViewModelProvider;
import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

/**
 * Dagger injector for a single ConsentModeSettingsFragment.
 */
public final class ConsentModeSettingsFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final ConsentModeSettingsFragment consentModeSettingsFragment;

  private Provider consentModeSettingsViewModelProvider;


  public ConsentModeSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ConsentModeSettingsFragment consentModeSettingsFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.consentModeSettingsFragment = consentModeSettingsFragmentParam;
    // The factory gets providers, not values, so all four dependencies are read only when a view
    // model is actually built.
    this.consentModeSettingsViewModelProvider = new ConsentModeSettingsViewModel_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideFirebaseAnalyticsProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks injectedInstance) {
    // An argument that is not a ConsentModeSettingsFragment throws ClassCastException here.
    injectConsentModeSettingsFragment((ConsentModeSettingsFragment) injectedInstance);
  }

  private ConsentModeSettingsFragment injectConsentModeSettingsFragment(ConsentModeSettingsFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // A new ConsentModeSettingsModule is created on every injection and passed along with the
    // stored fragment and the factory.
    instance.viewModel = ConsentModeSettingsViewModelProvider.provideViewModel(new ConsentModeSettingsModule(), consentModeSettingsFragment, consentModeSettingsViewModelProvider);
    return instance;
  }
}
