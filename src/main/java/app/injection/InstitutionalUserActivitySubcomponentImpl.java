/*
 * Fills an InstitutionalUserActivity's fields from the application-wide AppComponentImpl. The
 * constructor stores the component and activity, then initialize wires a factory for the shared
 * institutional-user view model. inject casts its target and assigns an analytics tracker, a
 * navigator and the view model. The view model is obtained through a private helper that hands the
 * stored activity and the factory to a provider method. Unlike the fragment injectors in this
 * package, no androidInjector field is assigned here.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.InstitutionalUserSharedViewModelProvider_ProvideInstitutionalUserSharedViewModelFactory;
import app.institutionaluser.InstitutionalUserSharedViewModel;
import app.institutionaluser.InstitutionalUserSharedViewModelImpl_Factory;
import com.belriria.student.feature.institutional_user.InstitutionalUserActivity;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

public final class InstitutionalUserActivitySubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final InstitutionalUserActivity institutionalUserActivity;

  private final InstitutionalUserActivitySubcomponentImpl institutionalUserActivitySubcomponentImpl = this;

  /**
   * Assigned only in initialize during construction, so the helper below can rely on it being set.
   */
  private Provider<InstitutionalUserSharedViewModel> institutionalUserSharedViewModelImplProvider;

  public InstitutionalUserActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
      InstitutionalUserActivity institutionalUserActivityParam) {
    this.appComponentImpl = appComponentImpl;
    this.institutionalUserActivity = institutionalUserActivityParam;
    initialize(institutionalUserActivityParam);

  }

  /**
   * Calls the provider method on every invocation with the activity captured at construction. Each
   * inject therefore asks that method anew, using the original activity even if a different
   * instance is injected.
   */
  private InstitutionalUserSharedViewModel institutionalUserSharedViewModel() {
    return InstitutionalUserSharedViewModelProvider_ProvideInstitutionalUserSharedViewModelFactory.provideInstitutionalUserSharedViewModel(institutionalUserActivity, institutionalUserSharedViewModelImplProvider);
  }

  private void initialize(final InstitutionalUserActivity institutionalUserActivityParam) {
    // Uses the same five app providers as the shared view-model factory in the login fragment
    // subcomponent. This object is still built separately for each activity subcomponent.
    this.institutionalUserSharedViewModelImplProvider = new InstitutionalUserSharedViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.getDeviceRegisterImplProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks injectedInstance) {
    injectInstitutionalUserActivity((InstitutionalUserActivity) injectedInstance);
  }

  private InstitutionalUserActivity injectInstitutionalUserActivity(
      InstitutionalUserActivity instance) {
    // get() runs at injection time, so sharing of the returned object depends on the app
    // component's provider.
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Routed through the private helper rather than inlined, so the provider method always
    // receives the stored activity and the wired factory.
    instance.viewModel = institutionalUserSharedViewModel();
    return instance;
  }
}
