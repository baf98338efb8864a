/*
 * Injects one LearnFragment. The constructor wires a LearnViewModelImpl_Factory from fifteen
 * app-wide providers. inject() casts its argument, then sets the dispatching injector, analytics
 * tracker, fragment navigator, view model, both animation runners and the deeplink observer. The
 * view model comes from LearnViewModelProvider and is keyed on the fragment stored at
 * construction, not on the injected instance.
 */
package app.injection;

import android.content.ComponentCallbacks;
import app.di.LearnViewModelProvider;
import com.belriria.student.feature.dashboard.learn.LearnFragment;
import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl_Factory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

/**
 * Dagger injector for a single LearnFragment.
 */
public final class LearnFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final LearnFragment learnFragment;

  private Provider learnViewModelImplProvider;


  public LearnFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, LearnFragment learnFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.learnFragment = learnFragmentParam;
    // The fifteen providers are positional and must match LearnViewModelImpl_Factory's constructor
    // order. Passing providers instead of values delays every lookup until a view model is built.
    this.learnViewModelImplProvider = new LearnViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideContentsRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideSubscriptionRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideFlavorProvider(appComponentImpl), AppComponentImpl.getProvideDateTimeProvider(appComponentImpl), AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl), AppComponentImpl.getProvideEventBusProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getUserEngagementControllerImplProvider(appComponentImpl), AppComponentImpl.getProvideResourcesProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks injectedInstance) {
    injectLearnFragment((LearnFragment) injectedInstance);
  }

  private LearnFragment injectLearnFragment(LearnFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    instance.viewModel = LearnViewModelProvider.provideViewModel(learnFragment, learnViewModelImplProvider);
    // Both animation runners are read from app-wide providers on each injection.
    instance.animationRunner = AppComponentImpl.getProvideAnimationRunnerProvider(appComponentImpl).get();
    instance.suspendedAnimationRunner = AppComponentImpl.getProvideSuspendedAnimationRunnerProvider(appComponentImpl).get();
    // The deeplink observer comes from a static factory call taking the app component, not from a
    // provider's get().
    instance.deeplinkActionObserver = AppComponentImpl.createDeeplinkHandler(appComponentImpl);
    return instance;
  }
}
