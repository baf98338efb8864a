/*
 * Fills a ProWelcomeFragment's fields, including a screen view model and a shop-shared view model,
 * from the application-wide AppComponentImpl and a per-fragment ProWelcomeModule. The constructor
 * stores the component, module and fragment, then initialize wires one factory for each view
 * model. inject casts its target and assigns the plain dependencies from app-component providers.
 * It passes each factory, with the stored module and fragment, to its own module provider method,
 * and finally sets a navigator from the app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.ProWelcomeModule;
import app.di.ProWelcomeSharedViewModelProvider_ProvideShopSharedViewModelFactory;
import app.di.ProWelcomeViewModelProvider_ProvideProWelcomeViewModelFactory;
import app.prowelcome.ProWelcomeViewModelImpl_Factory;
import shop.ShopSharedViewModelImpl_Factory;
import com.belriria.student.feature.billing.pro_welcome.ProWelcomeFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

public final class ProWelcomeFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final ProWelcomeModule proWelcomeModule;

  private final AppComponentImpl appComponentImpl;

  private final ProWelcomeFragment proWelcomeFragment;

  private final ProWelcomeFragmentSubcomponentImpl proWelcomeFragmentSubcomponentImpl = this;

  /**
   * Both provider fields are declared without a type argument, so the compiler does not check what
   * their get() returns. Their type safety rests on the factories assigned in initialize.
   */
  private Provider proWelcomeViewModelImplProvider;

  private Provider shopSharedViewModelImplProvider;

  public ProWelcomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      ProWelcomeModule proWelcomeModuleParam, ProWelcomeFragment proWelcomeFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.proWelcomeModule = proWelcomeModuleParam;
    this.proWelcomeFragment = proWelcomeFragmentParam;
    initialize(proWelcomeModuleParam, proWelcomeFragmentParam);

  }

  private void initialize(final ProWelcomeModule proWelcomeModuleParam,
      final ProWelcomeFragment proWelcomeFragmentParam) {
    // The screen's factory takes five app providers, including an OS-version provider, the event
    // bus and a notification-manager provider.
    this.proWelcomeViewModelImplProvider = new ProWelcomeViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideOsVersionProvider(appComponentImpl), AppComponentImpl.getProvideEventBusProvider(appComponentImpl), AppComponentImpl.getProvideNotificationManagerCompatProvider(appComponentImpl));
    // The shop-shared factory takes six app providers, sharing crash reporting, user repository
    // and event bus with the one above. Each factory is built separately, even where their inputs
    // coincide.
    this.shopSharedViewModelImplProvider = new ShopSharedViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getDeviceRegisterImplProvider(appComponentImpl), AppComponentImpl.getProvideEventBusProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks injectedInstance) {
    injectProWelcomeFragment((ProWelcomeFragment) injectedInstance);
  }

  private ProWelcomeFragment injectProWelcomeFragment(ProWelcomeFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The module and the fragment captured at construction go to the method along with the raw
    // provider; creating the view model is up to that method.
    instance.viewModel = ProWelcomeViewModelProvider_ProvideProWelcomeViewModelFactory.provideProWelcomeViewModel(proWelcomeModule, proWelcomeFragment, proWelcomeViewModelImplProvider);
    // The shared view model uses the same module and fragment but a separate provider method and
    // factory, so the two view models are obtained independently.
    instance.sharedViewModel = ProWelcomeSharedViewModelProvider_ProvideShopSharedViewModelFactory.provideShopSharedViewModel(proWelcomeModule, proWelcomeFragment, shopSharedViewModelImplProvider);
    // The navigator field is filled from the request-permission-strategy provider, resolved at
    // injection time like the other app-component dependencies.
    instance.navigator = AppComponentImpl.getProvideRequestPermissionStrategyProvider(appComponentImpl).get();
    return instance;
  }
}
