/*
 * Builds the dependencies of one WordPuzzleFragment and writes them into its fields. The
 * constructor wires two provider chains from the app component, one for the puzzle view model and
 * one for the lesson's shared view model. Neither is resolved here; both are handed to the
 * module's provide methods during injection, together with the constructor's fragment. inject()
 * casts its argument and then fills the fragment's fields, taking the remaining services directly
 * from the app component.
 */
package app.injection

import analytics.AnalyticsTracker
import android.content.ComponentCallbacks
import app.animation.ActivityTracker
import app.di.GlideRequestManagerFactory
import app.di.ImageLoaderModule
import app.di.WordPuzzleModule
import app.di.WordPuzzleModule_ProvideViewModelFactory
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonSharedViewModelImpl_Factory
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment
import dagger.android.AndroidInjector
import dagger.internal.Provider
import navigation.FragmentNavigator
import wordpuzzle.WordPuzzleViewModelImpl
import wordpuzzle.WordPuzzleViewModelImpl_Factory

/**
 * Injector for one WordPuzzleFragment: the puzzle's view model, the lesson's shared view model, the
 * image loader and the animation runner that moves the cards.
 */
class WordPuzzleFragmentSubcomponentImpl(
  private val appComponentImpl: AppComponentImpl,
  private val wordPuzzleModule: WordPuzzleModule,
  private val imageLoaderModule: ImageLoaderModule,
  private val fragment: WordPuzzleFragment,
) : AndroidInjector<ComponentCallbacks> {
  /**
   * Five app-wide services for WordPuzzleViewModelImpl, in its factory's constructor order; the
   * provider is passed to provideViewModel rather than resolved here.
   */
  private val wordPuzzleViewModelImplProvider: Provider<WordPuzzleViewModelImpl> = WordPuzzleViewModelImpl_Factory(
      AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
      AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
      AppComponentImpl.getProvideExerciseRepositoryProvider(appComponentImpl),
      AppComponentImpl.getProvideIoContextProvider(appComponentImpl),
      AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl))

  /**
   * Built from the same app-component providers as in WhatIsOnThePictureFragmentSubcomponentImpl;
   * provideLessonSharedViewModel receives it together with the fragment.
   */
  private val lessonSharedViewModelImplProvider: Provider<LessonSharedViewModelImpl> = LessonSharedViewModelImpl_Factory(
      AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
      AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
      AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl),
      AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl),
      AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl),
      AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl),
      AppComponentImpl.getProvideCorrectSolutionResourceUriProvider(appComponentImpl),
      AppComponentImpl.getProvideIncorrectSolutionResourceUriProvider(appComponentImpl),
      AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl),
      AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl),
      AppComponentImpl.getProvideAudioVolumeProvider(appComponentImpl))

  /** Anything other than a WordPuzzleFragment fails the cast with ClassCastException. */
  override fun inject(instance: ComponentCallbacks) {
    injectWordPuzzleFragment(instance as WordPuzzleFragment)
  }

  private fun injectWordPuzzleFragment(instance: WordPuzzleFragment) {
    // A new dispatching injector, so fragments below this one can be injected in turn.
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector()
    instance.analyticsTracker =
        AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get() as AnalyticsTracker
    // Taken from the app component when injection runs; the cast throws ClassCastException if the
    // provided object is not a FragmentNavigator.
    instance.fragmentNavigator =
        AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get() as FragmentNavigator
    // Both view models are bound to the constructor's fragment, not to instance.
    instance.viewModel = WordPuzzleModule_ProvideViewModelFactory.provideViewModel(
        wordPuzzleModule, fragment, wordPuzzleViewModelImplProvider)
    // Both view models come from provide methods on WordPuzzleModule_ProvideViewModelFactory,
    // given the module instance and the constructor's fragment.
    instance.sharedViewModel = WordPuzzleModule_ProvideViewModelFactory.provideLessonSharedViewModel(
        wordPuzzleModule, fragment, lessonSharedViewModelImplProvider)
    instance.requestManager = GlideRequestManagerFactory.provideGlideRequestManager(imageLoaderModule, fragment)
    // Resolved from the app component on each injection; the cast to ActivityTracker throws
    // ClassCastException on any other type.
    instance.animationRunner =
        AppComponentImpl.getProvideAnimationRunnerProvider(appComponentImpl).get() as ActivityTracker
  }
}
