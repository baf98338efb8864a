/*
 * Injects a StoreErrorFragment. initialize stores a SessionFactory, built from the app component's
 * crashlytics and user repository providers, in a raw Provider field. Each inject call casts the
 * callbacks and sets the dispatching injector, analytics tracker and fragment navigator from the
 * app component. It then gets the view model from
 * StoreErrorViewModelFactory.provideStoreErrorViewModel with the stored module, the stored
 * fragment and that SessionFactory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import analytics.AnalyticsTracker;
import app.di.StoreErrorModule;
import app.di.StoreErrorViewModelFactory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;
import app.session.factory.SessionFactory;

import com.belriria.student.feature.billing.store_error.StoreErrorFragment;

import dagger.android.AndroidInjector;

public final class StoreErrorSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final StoreErrorSubcomponentImpl storeErrorSubcomponentImpl = this;

  private final StoreErrorModule storeErrorModule;

  private final StoreErrorFragment storeErrorFragment;

  /**
   * Typed only as Provider. It holds the SessionFactory and passes it on untyped.
   */
  private Provider storeErrorViewModelImplProvider;

  public StoreErrorSubcomponentImpl(AppComponentImpl appComponentImpl,
      StoreErrorModule storeErrorModuleParam, StoreErrorFragment storeErrorFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.storeErrorModule = storeErrorModuleParam;
    this.storeErrorFragment = storeErrorFragmentParam;

    // Follows the assignments because initialize reads the appComponentImpl field.
    initialize(storeErrorModuleParam, storeErrorFragmentParam);

  }

  private void initialize(StoreErrorModule storeErrorModuleParam,
      StoreErrorFragment storeErrorFragmentParam) {
    this.storeErrorViewModelImplProvider = new SessionFactory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // A callbacks object of any other type fails this cast.
    StoreErrorFragment storeErrorFragment = (StoreErrorFragment) callbacks;
    injectStoreErrorFragment(storeErrorFragment);
  }

  private StoreErrorFragment injectStoreErrorFragment(StoreErrorFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Uses the stored fragment and module rather than the argument instance.
    instance.viewModel = StoreErrorViewModelFactory.provideStoreErrorViewModel(storeErrorSubcomponentImpl.storeErrorModule, storeErrorSubcomponentImpl.storeErrorFragment, storeErrorViewModelImplProvider);
    return instance;
  }
}
