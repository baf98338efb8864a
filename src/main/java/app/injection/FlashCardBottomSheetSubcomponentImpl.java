/*
 * Supplies the dependencies of a FlashCardBottomSheetFragment. The constructor stores the app
 * component, the module and the fragment, then initialize combines eleven app-level providers into
 * one shared lesson view-model factory. When inject is called, it fills the fragment's navigation
 * and tracking fields from the app component and creates a fresh flash-card fragment factory. It
 * then gets the view model through the module helper, using the stored fragment as owner.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.flash_card.bottomsheet.FlashCardBottomSheetFragment;

import app.di.FlashCardBottomSheetModule;
import app.di.FlashCardBottomSheetViewModelFactory;
import factory.FlashCardFragmentFactory;
import app.lesson.LessonSharedViewModelImpl_Factory;
import dagger.android.AndroidInjector;

public final class FlashCardBottomSheetSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final FlashCardBottomSheetSubcomponentImpl flashCardBottomSheetSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final FlashCardBottomSheetModule flashCardBottomSheetModule;

  /**
   * The module helper in the inject path uses this stored fragment as the owner, not the instance
   * handed to inject.
   */
  private final FlashCardBottomSheetFragment fragment;

  /**
   * Assigned once in initialize. It is the only provider this subcomponent builds itself and is
   * read only when the view model is resolved.
   */
  private dagger.internal.Provider lessonSharedViewModelProvider;

  public FlashCardBottomSheetSubcomponentImpl(AppComponentImpl appComponentImpl,
      FlashCardBottomSheetModule flashCardBottomSheetModuleParam,
      FlashCardBottomSheetFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.flashCardBottomSheetModule = flashCardBottomSheetModuleParam;
    this.fragment = fragmentParam;

    // Runs inside the constructor, so lessonSharedViewModelProvider is already set before inject
    // can be called.
    initialize();
  }

  private void initialize() {
    // Eleven providers are fetched here and passed in this exact order to
    // LessonSharedViewModelImpl_Factory. Reordering them would hand a dependency to the wrong
    // constructor slot.
    dagger.internal.Provider provideCrashlyticsProvider = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl);

    dagger.internal.Provider provideUserRepositoryProvider = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl);

    dagger.internal.Provider provideLessonRepositoryProvider = AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl);

    dagger.internal.Provider providePrimaryAudioPlayerProvider = AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl);

    dagger.internal.Provider userSettingsRepositoryImplProvider = AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl);

    dagger.internal.Provider appSettingsRepositoryImplProvider = AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl);

    dagger.internal.Provider provideCorrectSolutionResourceUriProvider = AppComponentImpl.getProvideCorrectSolutionResourceUriProvider(appComponentImpl);

    dagger.internal.Provider provideIncorrectSolutionResourceUriProvider = AppComponentImpl.getProvideIncorrectSolutionResourceUriProvider(appComponentImpl);

    dagger.internal.Provider provideLessonTimerProvider = AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl);

    dagger.internal.Provider provideAnalyticsProvider = AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl);

    dagger.internal.Provider provideAudioVolumeProvider = AppComponentImpl.getProvideAudioVolumeProvider(appComponentImpl);

    lessonSharedViewModelProvider = new LessonSharedViewModelImpl_Factory(provideCrashlyticsProvider, provideUserRepositoryProvider, provideLessonRepositoryProvider, providePrimaryAudioPlayerProvider, userSettingsRepositoryImplProvider, appSettingsRepositoryImplProvider, provideCorrectSolutionResourceUriProvider, provideIncorrectSolutionResourceUriProvider, provideLessonTimerProvider, provideAnalyticsProvider, provideAudioVolumeProvider);
  }

  @Override
  public void inject(ComponentCallbacks callbacks) {
    // The cast throws ClassCastException for any callback that is not a
    // FlashCardBottomSheetFragment.
    injectFlashCardBottomSheetFragment((FlashCardBottomSheetFragment) callbacks);
  }

  private FlashCardBottomSheetFragment injectFlashCardBottomSheetFragment(
      FlashCardBottomSheetFragment instance) {
    // A new dispatching injector is created for each injection.
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
    instance.analyticsTracker = AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The factory is made with new on each injection, so every fragment receives its own instance
    // instead of one taken from the app component.
    instance.flashCardFragmentFactory = new FlashCardFragmentFactory();
    // The view model comes from the module helper, given the stored fragment and the lesson
    // view-model provider built in initialize.
    instance.viewModel = FlashCardBottomSheetViewModelFactory.provideViewModel(flashCardBottomSheetModule, fragment, lessonSharedViewModelProvider);
    return instance;
  }
}
