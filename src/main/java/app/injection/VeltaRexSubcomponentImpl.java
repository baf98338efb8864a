/*
 * Injects a VeltaRexActivity. initialize builds a view-model provider from the crash-reporting and
 * user-repository dependencies. inject sets the analytics and navigation fields and obtains the
 * view model from a helper that takes the stored activity and that provider.
 */
package app.injection;

import analytics.AnalyticsTracker;

import app.veltarex.VeltaRexViewModel;
import app.veltarex.VeltaRexViewModel_Factory;

import com.belriria.student.feature.full_screen_blocker.VeltaRexActivity;

import dagger.android.AndroidInjector;

import di.VeltaRexViewModelFactory_ProvideVeltaRexViewModelFactory;

import navigation.FragmentNavigator;

/**
 * Injector for one VeltaRexActivity. It has no module: the view-model provider takes only
 * the activity and the provider.
 */
public final class VeltaRexSubcomponentImpl implements AndroidInjector<VeltaRexActivity> {
  private final AppComponentImpl appComponentImpl;

  private final VeltaRexSubcomponentImpl veltaRexActivitySubcomponentImpl = this;

  /**
   * The activity given at creation. The view-model helper receives this object, not the instance
   * passed to inject.
   */
  private final VeltaRexActivity activity;

  private dagger.internal.Provider<VeltaRexViewModel> veltaRexViewModelImplProvider;

  public VeltaRexSubcomponentImpl(AppComponentImpl appComponentImpl,
          VeltaRexActivity veltaRexActivityParam) {
    this.appComponentImpl = appComponentImpl;
    this.activity = veltaRexActivityParam;

    // Runs after the fields are set, since initialize reads appComponentImpl.
    initialize(veltaRexActivityParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final VeltaRexActivity veltaRexActivityParam) {
    // The only provider here; it has no dependency on anything else in this class.
    this.veltaRexViewModelImplProvider = new VeltaRexViewModel_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl));
  }

  @Override
  public void inject(VeltaRexActivity instance) {
    // Delegates; the return value is not used.
    injectVeltaRexActivity(instance);
  }

  /**
   * Sets three fields. Unlike the fragment injectors in this package, it assigns no
   * androidInjector. The two service fields are re-read from their providers on every call.
   */
  private VeltaRexActivity injectVeltaRexActivity(
          VeltaRexActivity instance) {
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Called without a module argument, so the view model depends only on the creation-time
    // activity and the provider.
    instance.viewModel = VeltaRexViewModelFactory_ProvideVeltaRexViewModelFactory.provideVeltaRexViewModel(activity, veltaRexViewModelImplProvider);
    return instance;
  }
}
