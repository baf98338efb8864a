/*
 * Wires one DiscountSuccessFragment. The constructor stores the app component, module and
 * fragment, then initialize turns app-wide providers into two view-model providers. Later, inject
 * fills the fragment's fields: the Android injector, a tracker and a navigator come from app
 * component providers. A screen view model and a shared shop view model come from two static
 * factory methods, each given the module, the fragment and one of those providers.
 */
package app.injection;

import android.content.ComponentCallbacks;

import analytics.AnalyticsTracker;

import com.belriria.student.feature.billing.discount_success.DiscountSuccessFragment;

import dagger.android.AndroidInjector;
import app.di.DiscountSuccessModule;
import di.DiscountSuccessViewModelFactory;
import di.ShopSharedViewModelFactory;
import discountsuccess.DiscountSuccessViewModelImpl;
import discountsuccess.DiscountSuccessViewModelImpl_Factory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;
import shop.ShopSharedViewModelImpl;
import shop.ShopSharedViewModelImpl_Factory;

public final class DiscountSuccessFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final DiscountSuccessModule discountSuccessModule;

  private final DiscountSuccessFragment targetFragment;

  private final AppComponent appComponent;

  private final DiscountSuccessFragmentSubcomponentImpl discountSuccessFragmentSubcomponentImpl =
      this;

  private Provider<DiscountSuccessViewModelImpl> discountSuccessViewModelImplProvider;

  private Provider<ShopSharedViewModelImpl> shopSharedViewModelImplProvider;

  public DiscountSuccessFragmentSubcomponentImpl(AppComponent appComponent,
      DiscountSuccessModule discountSuccessModuleParam,
      DiscountSuccessFragment targetFragmentParam) {
    this.appComponent = appComponent;
    this.discountSuccessModule = discountSuccessModuleParam;
    this.targetFragment = targetFragmentParam;

    // Runs after the three fields are assigned. Both provider fields are only set here, so inject
    // depends on this call having happened first.
    initialize(discountSuccessModuleParam, targetFragmentParam);
  }

  private void initialize(final DiscountSuccessModule discountSuccessModuleParam,
      final DiscountSuccessFragment targetFragmentParam) {
    // Combines three app component providers into a factory. Nothing is constructed here; the
    // factory is only stored as a provider for inject to pass on.
    this.discountSuccessViewModelImplProvider = new DiscountSuccessViewModelImpl_Factory(
        AppComponent.provideCrashlyticsProvider(appComponent),
        AppComponent.provideUserRepositoryProvider(appComponent),
        AppComponent.provideEventBusProvider(appComponent));

    // Six app component providers feed the shared shop view model. The event bus and user
    // repository providers are the same ones used by the screen view model above.
    this.shopSharedViewModelImplProvider = new ShopSharedViewModelImpl_Factory(
        AppComponent.provideCrashlyticsProvider(appComponent),
        AppComponent.provideUserRepositoryProvider(appComponent),
        AppComponent.provideSocialAuthenticatorProvider(appComponent),
        AppComponent.provideAnalyticsProvider(appComponent),
        AppComponent.deviceRegisterImplProvider(appComponent),
        AppComponent.provideEventBusProvider(appComponent));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // Throws ClassCastException unless the callbacks object is a DiscountSuccessFragment.
    DiscountSuccessFragment instance = (DiscountSuccessFragment) callbacks;
    instance.androidInjector = appComponent.androidInjector();
    // The value from the app component provider is cast. A ClassCastException therefore surfaces
    // at injection time if that provider supplies another type.
    instance.analyticsTracker = (AnalyticsTracker) AppComponent.provideEmailClientProvider(appComponent).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponent.provideNetworkErrorDialogRecorderProvider(appComponent).get();
    // Uses the module and the fragment captured at construction, not the callbacks argument, along
    // with the provider built in initialize.
    instance.viewModel = DiscountSuccessViewModelFactory.provideDiscountSuccessViewModel(discountSuccessModule, targetFragment, discountSuccessViewModelImplProvider);
    instance.sharedViewModel = ShopSharedViewModelFactory.provideShopSharedViewModel(discountSuccessModule, targetFragment, shopSharedViewModelImplProvider);
  }
}
