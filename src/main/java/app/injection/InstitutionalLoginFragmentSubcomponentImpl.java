/*
 * Fills an InstitutionalLoginFragment's fields, including two view models, from the
 * application-wide AppComponentImpl and an InstitutionalLoginModule. The constructor stores the
 * component, module and fragment, then initialize wires one factory for the screen's own view
 * model and one for the shared institutional-user view model. inject casts its target and assigns
 * the plain dependencies from app-component providers. It then passes each view-model factory,
 * with the stored module and fragment, to its own module provider method. Both providers are built
 * once per subcomponent and reused on every inject call.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.InstitutionalLoginModule;
import app.di.InstitutionalLoginSharedViewModelProvider_ProvideInstitutionalUserSharedViewModelFactory;
import app.di.InstitutionalLoginViewModelProvider_ProvideInstitutionalLoginViewModelFactory;
import app.institutionallogin.InstitutionalLoginViewModelImpl_Factory;
import app.institutionaluser.InstitutionalUserSharedViewModel;
import app.institutionaluser.InstitutionalUserSharedViewModelImpl_Factory;
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment;
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModel;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

public final class InstitutionalLoginFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final InstitutionalLoginModule institutionalLoginModule;

  private final AppComponentImpl appComponentImpl;

  private final InstitutionalLoginFragment institutionalLoginFragment;

  private final InstitutionalLoginFragmentSubcomponentImpl institutionalLoginFragmentSubcomponentImpl = this;

  /**
   * Both provider fields are assigned only in initialize, which the constructor runs before
   * anything else can touch them.
   */
  private Provider<InstitutionalLoginViewModel> institutionalLoginViewModelImplProvider;

  private Provider<InstitutionalUserSharedViewModel> institutionalUserSharedViewModelImplProvider;

  public InstitutionalLoginFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      InstitutionalLoginModule institutionalLoginModuleParam,
      InstitutionalLoginFragment institutionalLoginFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.institutionalLoginModule = institutionalLoginModuleParam;
    this.institutionalLoginFragment = institutionalLoginFragmentParam;
    initialize(institutionalLoginModuleParam, institutionalLoginFragmentParam);

  }

  private void initialize(final InstitutionalLoginModule institutionalLoginModuleParam,
      final InstitutionalLoginFragment institutionalLoginFragmentParam) {
    // The login view-model factory draws on six app providers, among them the device register,
    // subscription repository, ticker and social authenticator.
    this.institutionalLoginViewModelImplProvider = new InstitutionalLoginViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getDeviceRegisterImplProvider(appComponentImpl), AppComponentImpl.getProvideSubscriptionRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideTickerProvider(appComponentImpl), AppComponentImpl.getProvideSocialAuthenticatorProvider(appComponentImpl));
    // The shared view-model factory takes five app providers, overlapping with the login one on
    // crash reporting, user repository, social authenticator and device register. It adds the
    // analytics provider.
    this.institutionalUserSharedViewModelImplProvider = new InstitutionalUserSharedViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.getDeviceRegisterImplProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks injectedInstance) {
    injectInstitutionalLoginFragment((InstitutionalLoginFragment) injectedInstance);
  }

  private InstitutionalLoginFragment injectInstitutionalLoginFragment(
      InstitutionalLoginFragment instance) {
    // A new dispatching injector is requested from the app component on every injection.
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The login view model gets the module and the fragment stored at construction, not the
    // injected instance, together with its factory provider.
    instance.viewModel = InstitutionalLoginViewModelProvider_ProvideInstitutionalLoginViewModelFactory.provideInstitutionalLoginViewModel(institutionalLoginModule, institutionalLoginFragment, institutionalLoginViewModelImplProvider);
    // The shared view model comes from a separate provider method with the same module and stored
    // fragment. What scope it is shared in is decided by that method, not here.
    instance.sharedViewModel = InstitutionalLoginSharedViewModelProvider_ProvideInstitutionalUserSharedViewModelFactory.provideInstitutionalUserSharedViewModel(institutionalLoginModule, institutionalLoginFragment, institutionalUserSharedViewModelImplProvider);
    return instance;
  }
}
