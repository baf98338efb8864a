/*
 * Injects one FamilyProductInfoFragment. The constructor stores the app component, the module and
 * the fragment, then builds a single view model factory from two app component providers, crash
 * reporting and user repository. inject casts its argument and fills four fields. The view model
 * comes from FamilyProductInfoViewModelFactory, which takes the module, the stored fragment and
 * that factory. The constructor must finish before inject, since inject reads the provider it
 * sets.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.billing.family_product_info.FamilyProductInfoFragment;

import app.di.FamilyProductInfoModule;
import app.di.FamilyProductInfoViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import familyproduct.FamilyProductInfoViewModelImpl_Factory;

public final class FamilyProductInfoFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final FamilyProductInfoFragmentSubcomponentImpl familyProductInfoFragmentSubcomponentImpl = this;

  private final FamilyProductInfoModule familyProductInfoModule;

  private final FamilyProductInfoFragment fragment;

  /**
   * A raw Provider that stays null until initialize runs in the constructor;
   * injectFamilyProductInfoFragment passes it on unchanged.
   */
  private Provider familyProductInfoViewModelImplProvider;

  public FamilyProductInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      FamilyProductInfoModule familyProductInfoModuleParam,
      FamilyProductInfoFragment fragmentParam) {
    // Assigned before initialize, because initialize reads this field to reach the app component
    // providers.
    this.appComponentImpl = appComponentImpl;
    this.familyProductInfoModule = familyProductInfoModuleParam;
    this.fragment = fragmentParam;

    initialize(familyProductInfoModuleParam, fragmentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FamilyProductInfoModule familyProductInfoModuleParam,
      final FamilyProductInfoFragment fragmentParam) {
    this.familyProductInfoViewModelImplProvider = new FamilyProductInfoViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // A failed cast throws ClassCastException before any field of the fragment is set.
    injectFamilyProductInfoFragment((FamilyProductInfoFragment) callbacks);
  }

  private FamilyProductInfoFragment injectFamilyProductInfoFragment(
      FamilyProductInfoFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    instance.viewModel = FamilyProductInfoViewModelFactory.provideFamilyProductInfoViewModel(familyProductInfoModule, fragment, familyProductInfoViewModelImplProvider);
    return instance;
  }
}
