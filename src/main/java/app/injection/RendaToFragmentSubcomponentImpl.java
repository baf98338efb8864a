/*
 * Wires one RendaToFragment with a single view model. The constructor stores the app component and
 * fragment, and initialize builds a RendaToFactory from five app component providers. inject then
 * sets the Android injector, tracker and navigator from the app component. It sets viewModel from
 * the stored fragment and that factory; no shared view model is assigned.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.level_chooser.RendaToFragment;
import com.belriria.student.feature.dashboard.level_chooser.RendaToViewModelImpl;

import app.di.RendaToViewModelFactory;

import analytics.AnalyticsTracker;
import dagger.android.AndroidInjector;
import rendato.RendaToFactory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

/**
 * Injector for one RendaToFragment. With no module, its view model factory takes only the
 * fragment and the provider.
 */
public final class RendaToFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final RendaToFragment targetFragment;

  private final AppComponent appComponent;

  private final RendaToFragmentSubcomponentImpl rendaToFragmentSubcomponentImpl = this;

  /**
   * The only provider this injector builds. It is set once in initialize and read by inject.
   */
  private Provider<RendaToViewModelImpl> rendaToViewModelImplProvider;

  public RendaToFragmentSubcomponentImpl(AppComponent appComponent,
      RendaToFragment targetFragmentParam) {
    this.appComponent = appComponent;
    this.targetFragment = targetFragmentParam;

    // Must run in the constructor so that rendaToViewModelImplProvider is set before inject uses
    // it.
    initialize(targetFragmentParam);
  }

  private void initialize(final RendaToFragment targetFragmentParam) {
    // Takes crash reporting, user repository, contents repository, analytics and vibrator wrapper
    // providers; nothing is constructed until the provider is used.
    this.rendaToViewModelImplProvider = new RendaToFactory(
        AppComponent.provideCrashlyticsProvider(appComponent),
        AppComponent.provideUserRepositoryProvider(appComponent),
        AppComponent.provideContentsRepositoryProvider(appComponent),
        AppComponent.provideAnalyticsProvider(appComponent),
        AppComponent.provideVibratorWrapperProvider(appComponent));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // Throws ClassCastException unless callbacks is a RendaToFragment.
    RendaToFragment instance = (RendaToFragment) callbacks;
    instance.androidInjector = appComponent.androidInjector();
    instance.analyticsTracker = (AnalyticsTracker) AppComponent.provideEmailClientProvider(appComponent).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponent.provideNetworkErrorDialogRecorderProvider(appComponent).get();
    // Uses the fragment captured at construction rather than instance, together with the provider
    // from initialize.
    instance.viewModel = RendaToViewModelFactory.provideViewModel(targetFragment, rendaToViewModelImplProvider);
  }
}
