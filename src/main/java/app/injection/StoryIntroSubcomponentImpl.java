/*
 * Injects a StoryIntroFragment with two view models. initialize builds
 * StoryIntroViewModelImpl_Factory from the crashlytics, user repository and app settings
 * providers, and OnboardingViewModelFactory_Factory from the crashlytics and user repository
 * providers alone. On each inject the callbacks are cast, and the dispatching injector, tracker
 * and navigator are set from the app component. The viewModel field comes from
 * StoryIntroViewModelFactory_ProvideViewModelFactory with the first factory, and sharedViewModel
 * comes from StoryIntroViewModelFactory.provideStoryIntroViewModel with the second. Both calls get
 * the stored module and the stored fragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import analytics.AnalyticsTracker;
import app.di.StoryIntroModule;
import app.di.StoryIntroViewModelFactory;
import app.di.StoryIntroViewModelFactory_ProvideViewModelFactory;
import navigation.FragmentNavigator;
import app.onboarding.container.OnboardingViewModelFactory_Factory;
import app.onboarding.story.StoryIntroViewModelImpl;
import app.onboarding.story.StoryIntroViewModelImpl_Factory;
import dagger.internal.Provider;

import com.belriria.student.feature.onboarding.story_intro.StoryIntroFragment;

import dagger.android.AndroidInjector;

public final class StoryIntroSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final StoryIntroSubcomponentImpl storyIntroSubcomponentImpl = this;

  private final StoryIntroModule storyIntroModule;

  private final StoryIntroFragment storyIntroFragment;

  private Provider<StoryIntroViewModelImpl> storyIntroViewModelImplProvider;

  /**
   * A raw Provider that holds the OnboardingViewModelFactory_Factory. Only sharedViewModel is
   * built from it.
   */
  private Provider onboardingItemContainerViewModelImplProvider;

  public StoryIntroSubcomponentImpl(AppComponentImpl appComponentImpl,
      StoryIntroModule storyIntroModuleParam, StoryIntroFragment storyIntroFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.storyIntroModule = storyIntroModuleParam;
    this.storyIntroFragment = storyIntroFragmentParam;

    // Runs after the assignments because initialize reads appComponentImpl.
    initialize(storyIntroModuleParam, storyIntroFragmentParam);

  }

  private void initialize(StoryIntroModule storyIntroModuleParam,
      StoryIntroFragment storyIntroFragmentParam) {
    this.storyIntroViewModelImplProvider = new StoryIntroViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.appSettingsRepositoryImplProvider(appComponentImpl));
    // Does not depend on the line above, so the two assignments may swap places.
    this.onboardingItemContainerViewModelImplProvider = new OnboardingViewModelFactory_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // A callbacks object of any other type throws ClassCastException here.
    StoryIntroFragment storyIntroFragment = (StoryIntroFragment) callbacks;
    injectStoryIntroFragment(storyIntroFragment);
  }

  private StoryIntroFragment injectStoryIntroFragment(StoryIntroFragment instance) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // viewModel and sharedViewModel take different providers. Swapping the provider arguments of
    // these two lines would give each method the other factory.
    instance.viewModel = StoryIntroViewModelFactory_ProvideViewModelFactory.provideViewModel(storyIntroSubcomponentImpl.storyIntroModule, storyIntroSubcomponentImpl.storyIntroFragment, storyIntroViewModelImplProvider);
    instance.sharedViewModel = StoryIntroViewModelFactory.provideStoryIntroViewModel(storyIntroSubcomponentImpl.storyIntroModule, storyIntroSubcomponentImpl.storyIntroFragment, onboardingItemContainerViewModelImplProvider);
    return instance;
  }
}
