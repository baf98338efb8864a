/*
 * Fills a PriceCommunicationFragment's fields from the application-wide AppComponentImpl and a
 * PriceCommunicationModule supplied to the constructor. The constructor stores the three
 * references, then initialize wires a view-model factory from three app-level providers. inject
 * casts its target, assigns the plain dependencies from app providers, and gets the view model via
 * the module's provider method. It also sets a source string taken from the app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.PriceCommunicationModule;
import app.di.PriceCommunicationViewModelProvider_ProvidePriceCommunicationViewModelFactory;
import purchase.PriceCommunicationViewModel;
import purchase.DependencyFactory;
import com.belriria.student.feature.billing.price_communication.PriceCommunicationFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

public final class PriceCommunicationFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final PriceCommunicationModule priceCommunicationModule;

  private final AppComponentImpl appComponentImpl;

  private final PriceCommunicationFragment priceCommunicationFragment;

  private final PriceCommunicationFragmentSubcomponentImpl priceCommunicationFragmentSubcomponentImpl = this;

  /**
   * Assigned only in initialize during construction. It is declared as a Provider of
   * PriceCommunicationViewModel, which is what DependencyFactory is assigned as.
   */
  private Provider<PriceCommunicationViewModel> priceCommunicationViewModelImplProvider;

  public PriceCommunicationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      PriceCommunicationModule priceCommunicationModuleParam,
      PriceCommunicationFragment priceCommunicationFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.priceCommunicationModule = priceCommunicationModuleParam;
    this.priceCommunicationFragment = priceCommunicationFragmentParam;
    initialize(priceCommunicationModuleParam, priceCommunicationFragmentParam);

  }

  private void initialize(final PriceCommunicationModule priceCommunicationModuleParam,
      final PriceCommunicationFragment priceCommunicationFragmentParam) {
    // The factory is built from the crash-reporting, user-repository and product-repository
    // providers, passed as providers rather than resolved values.
    this.priceCommunicationViewModelImplProvider = new DependencyFactory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProductRepositoryImplProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks injectedInstance) {
    injectPriceCommunicationFragment((PriceCommunicationFragment) injectedInstance);
  }

  private PriceCommunicationFragment injectPriceCommunicationFragment(
      PriceCommunicationFragment instance) {
    // A new dispatching injector is requested from the app component on every injection.
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The stored module and the fragment captured at construction are passed, not the injected
    // instance, together with the factory provider.
    instance.viewModel = PriceCommunicationViewModelProvider_ProvidePriceCommunicationViewModelFactory.providePriceCommunicationViewModel(priceCommunicationModule, priceCommunicationFragment, priceCommunicationViewModelImplProvider);
    // Unlike the other fields, source is a value read from the app component on each injection,
    // not a provider's get() result.
    instance.source = AppComponentImpl.getResourceString(appComponentImpl);
    return instance;
  }
}
