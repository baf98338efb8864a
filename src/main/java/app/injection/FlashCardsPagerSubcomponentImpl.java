/*
 * Injects a FlashCardsPagerFragment. The constructor stores the app component, module and
 * fragment, and initialize builds two providers from app-wide dependencies: one for the pager's
 * view model and one for the lesson-shared view model. inject copies app-wide services onto the
 * fragment, creates a new FlashCardFragmentFactory, and has the module helpers build both view
 * models for the fragment stored at creation.
 */
package app.injection;

import analytics.AnalyticsTracker;

import factory.FlashCardFragmentFactory;

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment;
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl;

import dagger.android.AndroidInjector;

import di.FlashCardsPagerLessonSharedViewModelProvider_ProvideLessonSharedViewModelFactory;
import app.di.FlashCardsPagerModule;
import di.FlashCardsPagerViewModelProvider_ProvideFlashCardsPagerViewModelFactory;

import app.flashcard.FlashCardsPagerViewModelImplFactory;

import app.lesson.LessonSharedViewModelImpl;
import app.lesson.LessonSharedViewModelImpl_Factory;

import navigation.FragmentNavigator;

public final class FlashCardsPagerSubcomponentImpl implements AndroidInjector<FlashCardsPagerFragment> {
  private final AppComponentImpl appComponentImpl;

  private final FlashCardsPagerSubcomponentImpl flashCardsPagerFragmentSubcomponentImpl = this;

  /**
   * Passed to both view-model helpers in inject, together with the stored fragment.
   */
  private final FlashCardsPagerModule flashCardsPagerModule;

  /**
   * The fragment given at creation, which the view-model helpers receive regardless of which
   * instance inject is called with.
   */
  private final FlashCardsPagerFragment fragment;

  /**
   * Draws on the secondary audio player, while the lesson-shared provider below uses the primary
   * one.
   */
  private dagger.internal.Provider<FlashCardsPagerViewModelImpl> flashCardsPagerViewModelImplProvider;

  /**
   * Wired with the same eleven app-component providers, in the same order, as the lesson-shared
   * provider in the blanks injector.
   */
  private dagger.internal.Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public FlashCardsPagerSubcomponentImpl(AppComponentImpl appComponentImpl,
      FlashCardsPagerModule flashCardsPagerModuleParam, FlashCardsPagerFragment flashCardsPagerFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.flashCardsPagerModule = flashCardsPagerModuleParam;
    this.fragment = flashCardsPagerFragmentParam;

    // Called last so that appComponentImpl is already set when initialize reads from it.
    initialize(flashCardsPagerModuleParam, flashCardsPagerFragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final FlashCardsPagerModule flashCardsPagerModuleParam,
      final FlashCardsPagerFragment flashCardsPagerFragmentParam) {
    // Neither provider here depends on the other, so these two statements can be reordered without
    // effect.
    this.flashCardsPagerViewModelImplProvider = new FlashCardsPagerViewModelImplFactory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideSecondaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl));
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getProvideCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getProvideIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getProvideAudioVolumeProvider(appComponentImpl));
  }

  @Override
  public void inject(FlashCardsPagerFragment instance) {
    // Delegates and ignores the returned fragment.
    injectFlashCardsPagerFragment(instance);
  }

  /**
   * The service fields come from app-component providers at the moment of each call, so repeated
   * injection fetches and overwrites them.
   */
  private FlashCardsPagerFragment injectFlashCardsPagerFragment(
      FlashCardsPagerFragment instance) {
    instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject();
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The helper pairs the module and the creation-time fragment with the pager provider to
    // produce the fragment's view model.
    instance.viewModel = FlashCardsPagerViewModelProvider_ProvideFlashCardsPagerViewModelFactory.provideFlashCardsPagerViewModel(flashCardsPagerModule, fragment, flashCardsPagerViewModelImplProvider);
    // Created directly rather than through a provider, so every inject call hands the fragment a
    // new factory.
    instance.flashCardFragmentFactory = new FlashCardFragmentFactory();
    // Built from the lesson-shared provider in the same way as the pager view model.
    instance.sharedViewModel = FlashCardsPagerLessonSharedViewModelProvider_ProvideLessonSharedViewModelFactory.provideLessonSharedViewModel(flashCardsPagerModule, fragment, lessonSharedViewModelImplProvider);
    return instance;
  }
}
