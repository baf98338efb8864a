/*
 * Wires one DktOffboardingFragment. The constructor stores the app component, module and fragment,
 * then initialize builds two view-model providers from app component providers. inject sets the
 * fragment's Android injector, tracker and navigator from the app component. It then sets a screen
 * view model and a shared institutional-user view model through two static factory methods, each
 * receiving the module, the stored fragment and one provider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.institutional_user.dkt_offboarding.DktOffboardingFragment;

import app.di.DktOffboardingModule;
import di.DktOffboardingViewModelFactory;
import di.InstitutionalUserSharedViewModelFactory;

import analytics.AnalyticsTracker;
import dagger.android.AndroidInjector;
import dktoffboarding.DktOffboardingViewModelImpl;
import dktoffboarding.DktOffboardingViewModelImpl_Factory;
import app.institutionaluser.InstitutionalUserSharedViewModelImpl;
import app.institutionaluser.InstitutionalUserSharedViewModelImpl_Factory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

public final class DktOffboardingFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final DktOffboardingModule dktOffboardingModule;

  private final DktOffboardingFragment targetFragment;

  private final AppComponent appComponent;

  private final DktOffboardingFragmentSubcomponentImpl dktOffboardingFragmentSubcomponentImpl =
      this;

  private Provider<DktOffboardingViewModelImpl> dktOffboardingViewModelImplProvider;

  /**
   * Declared as a raw Provider, so the compiler does not check the type of what it supplies.
   */
  private Provider institutionalUserSharedViewModelImplProvider;

  public DktOffboardingFragmentSubcomponentImpl(AppComponent appComponent,
      DktOffboardingModule dktOffboardingModuleParam,
      DktOffboardingFragment targetFragmentParam) {
    this.appComponent = appComponent;
    this.dktOffboardingModule = dktOffboardingModuleParam;
    this.targetFragment = targetFragmentParam;

    // Sets both provider fields. inject reads them, so this call must stay in the constructor
    // after the fields are assigned.
    initialize(dktOffboardingModuleParam, targetFragmentParam);
  }

  private void initialize(final DktOffboardingModule dktOffboardingModuleParam,
      final DktOffboardingFragment targetFragmentParam) {
    // The screen view model depends on only two app providers, crash reporting and the user
    // repository.
    this.dktOffboardingViewModelImplProvider = new DktOffboardingViewModelImpl_Factory(
        AppComponent.provideCrashlyticsProvider(appComponent),
        AppComponent.provideUserRepositoryProvider(appComponent));

    // Five app component providers feed the shared view model factory, including the
    // device-register and social-authenticator providers.
    this.institutionalUserSharedViewModelImplProvider =
        new InstitutionalUserSharedViewModelImpl_Factory(
            AppComponent.provideCrashlyticsProvider(appComponent),
            AppComponent.provideUserRepositoryProvider(appComponent),
            AppComponent.provideSocialAuthenticatorProvider(appComponent),
            AppComponent.deviceRegisterImplProvider(appComponent),
            AppComponent.provideAnalyticsProvider(appComponent));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // Throws ClassCastException unless the callbacks object is a DktOffboardingFragment.
    DktOffboardingFragment instance = (DktOffboardingFragment) callbacks;
    instance.androidInjector = appComponent.androidInjector();
    instance.analyticsTracker = (AnalyticsTracker) AppComponent.provideEmailClientProvider(appComponent).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponent.provideNetworkErrorDialogRecorderProvider(appComponent).get();
    // Passes the stored targetFragment rather than instance, together with the module and the
    // provider built in initialize.
    instance.viewModel = DktOffboardingViewModelFactory.provideDktOffboardingViewModel(dktOffboardingModule, targetFragment, dktOffboardingViewModelImplProvider);
    // The raw provider field goes to the shared view model factory method unchanged.
    instance.sharedViewModel = InstitutionalUserSharedViewModelFactory.provideInstitutionalUserSharedViewModel(dktOffboardingModule, targetFragment, institutionalUserSharedViewModelImplProvider);
  }
}
