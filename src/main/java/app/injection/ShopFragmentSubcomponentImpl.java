/*
 * Wires one ShopFragment. initialize builds a single ShopViewModelImpl provider from seven app
 * component providers. inject sets the Android injector, tracker and navigator from the app
 * component, then obtains viewModel from ShopViewModelProvider using the module, the stored
 * fragment and that provider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.billing.shop.ShopFragment;

import app.di.ShopModule;
import app.di.ShopViewModelProvider;

import analytics.AnalyticsTracker;
import dagger.android.AndroidInjector;
import navigation.FragmentNavigator;
import dagger.internal.Provider;
import shop.ShopViewModelImpl;
import shop.ShopViewModelImpl_Factory;

public final class ShopFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final ShopModule shopModule;

  private final ShopFragment targetFragment;

  private final AppComponent appComponent;

  private final ShopFragmentSubcomponentImpl shopFragmentSubcomponentImpl = this;

  /**
   * Set only in initialize, which the constructor calls, so it is non-null by the time inject
   * reads it.
   */
  private Provider<ShopViewModelImpl> shopViewModelImplProvider;

  public ShopFragmentSubcomponentImpl(AppComponent appComponent, ShopModule shopModuleParam,
      ShopFragment targetFragmentParam) {
    this.appComponent = appComponent;
    this.shopModule = shopModuleParam;
    this.targetFragment = targetFragmentParam;

    initialize(shopModuleParam, targetFragmentParam);
  }

  private void initialize(final ShopModule shopModuleParam,
      final ShopFragment targetFragmentParam) {
    // Seven inputs: crash reporting, user repository, product repository, analytics, the terms and
    // PpUrl providers, and app settings.
    this.shopViewModelImplProvider = new ShopViewModelImpl_Factory(
        AppComponent.provideCrashlyticsProvider(appComponent),
        AppComponent.provideUserRepositoryProvider(appComponent),
        AppComponent.productRepositoryImplProvider(appComponent),
        AppComponent.provideAnalyticsProvider(appComponent),
        AppComponent.provideTermsUrlProvider(appComponent),
        AppComponent.providePpUrlProvider(appComponent),
        AppComponent.appSettingsRepositoryImplProvider(appComponent));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // Throws ClassCastException unless the callbacks object is a ShopFragment.
    ShopFragment instance = (ShopFragment) callbacks;
    instance.androidInjector = appComponent.androidInjector();
    instance.analyticsTracker = (AnalyticsTracker) AppComponent.provideEmailClientProvider(appComponent).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponent.provideNetworkErrorDialogRecorderProvider(appComponent).get();
    // Passes the module and fragment stored at construction, not the callbacks argument.
    instance.viewModel = ShopViewModelProvider.provideShopViewModel(shopModule, targetFragment, shopViewModelImplProvider);
  }
}
