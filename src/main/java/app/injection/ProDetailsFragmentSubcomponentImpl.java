/*
 * Fills a ProDetailsFragment's fields from the application-wide AppComponentImpl and a
 * per-fragment ProDetailsModule. The constructor stores the component, module and fragment, then
 * initialize wires a view-model factory from three app-level providers. inject casts its target,
 * assigns the injector, tracker and navigator from app providers, then obtains the view model
 * through the module's provider method. That method is given the stored fragment and the factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.ProDetailsModule;
import app.di.ProDetailsViewModelProvider_ProvideProDetailsViewModelFactory;
import prodetails.ProDetailsViewModel;
import app.prodetails.ProDetailsViewModelImpl_Factory;
import com.belriria.student.feature.dashboard.settings.pro_details.ProDetailsFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

public final class ProDetailsFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final ProDetailsModule proDetailsModule;

  private final AppComponentImpl appComponentImpl;

  private final ProDetailsFragment proDetailsFragment;

  private final ProDetailsFragmentSubcomponentImpl proDetailsFragmentSubcomponentImpl = this;

  /**
   * Set only by initialize during construction, so it is non-null whenever inject runs.
   */
  private Provider<ProDetailsViewModel> proDetailsViewModelImplProvider;

  public ProDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      ProDetailsModule proDetailsModuleParam, ProDetailsFragment proDetailsFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.proDetailsModule = proDetailsModuleParam;
    this.proDetailsFragment = proDetailsFragmentParam;
    initialize(proDetailsModuleParam, proDetailsFragmentParam);

  }

  private void initialize(final ProDetailsModule proDetailsModuleParam,
      final ProDetailsFragment proDetailsFragmentParam) {
    // The factory is built from the crash-reporting, user-repository and product-repository
    // providers, the same trio the price-communication subcomponent uses.
    this.proDetailsViewModelImplProvider = new ProDetailsViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProductRepositoryImplProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks injectedInstance) {
    injectProDetailsFragment((ProDetailsFragment) injectedInstance);
  }

  private ProDetailsFragment injectProDetailsFragment(ProDetailsFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The fragment captured at construction is passed here, not the injected instance. Injecting
    // another fragment object would still hand the original to this method.
    instance.viewModel = ProDetailsViewModelProvider_ProvideProDetailsViewModelFactory.provideProDetailsViewModel(proDetailsModule, proDetailsFragment, proDetailsViewModelImplProvider)
        ;
    return instance;
  }
}
