/*
 * Builds a MemoryExerciseFragment's dependencies and injects them into it. initialize runs once
 * from init and chains providers together. The fragment's provider and the audio-player factory
 * feed a module provider. That module provider is one input of the memory-exercise view model
 * factory. The lesson shared view model factory depends only on app-component providers. inject
 * casts the callback object and fills the fragment's fields. It hands the two stored factories to
 * module methods with the fragment and reads the other services straight from app-wide providers.
 */
package app.injection

import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import android.content.ComponentCallbacks
import analytics.AnalyticsTracker
import app.animation.ActivityTracker
import audio.AudioPlayerViewModel
import audio.AudioPlayerViewModelImpl
import app.audio.AudioPlayerViewModelImplFactory
import app.di.GlideRequestManagerFactory
import app.di.ImageLoaderModule
import app.di.MemoryExerciseModule
import app.di.MemoryExerciseSharedViewModelFactory
import app.di.MemoryExerciseViewModelFactory
import app.di.MemoryExerciseViewModelProvider
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonSharedViewModelImpl_Factory
import app.memory.exercise.MemoryExerciseViewModel
import app.memory.exercise.MemoryExerciseViewModelImplFactory
import navigation.FragmentNavigator
import memory.MemoryCardAnimator
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import dagger.android.AndroidInjector

class MemoryExerciseFragmentSubcomponentImpl(
  private val appComponentImpl: AppComponentImpl,
  private val memoryImageModule: MemoryExerciseModule,
  private val imageLoaderModule: ImageLoaderModule,
  private val fragment: MemoryExerciseFragment,
) : AndroidInjector<ComponentCallbacks> {
  private val memoryExerciseFragmentSubcomponentImpl = this

  /**
   * Holds the constructor's fragment as a Provider. Only the audio module provider reads it.
   */
  private lateinit var fragmentProvider: Provider<MemoryExerciseFragment>

  private lateinit var audioPlayerViewModelImplProvider: Provider<AudioPlayerViewModelImpl>

  private lateinit var provideAudioPlayerViewModelProvider: Provider<AudioPlayerViewModel>

  /**
   * This field is typed by the MemoryExerciseViewModel interface. The other view model fields in
   * this class use concrete Impl types.
   */
  private lateinit var memoryExerciseViewModelImplProvider: Provider<MemoryExerciseViewModel>

  /**
   * Eleven app-component providers feed this factory. None of the other fields is among them.
   */
  private lateinit var lessonSharedViewModelImplProvider: Provider<LessonSharedViewModelImpl>

  /**
   * Each lateinit field must be set before a later line reads it. For example, the memory-exercise
   * factory reads the audio module provider, so it must follow that provider's assignment.
   */
  private fun initialize(fragment: MemoryExerciseFragment) {
    // InstanceFactory.create throws NullPointerException for a null fragment. Its provider returns
    // that one instance on every get().
    this.fragmentProvider = InstanceFactory.create(fragment)
    this.audioPlayerViewModelImplProvider = AudioPlayerViewModelImplFactory(
        AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
        AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl),
        AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl))
    // The cast gives back the concrete factory the module provider takes. Any other Provider in the
    // field would throw ClassCastException.
    this.provideAudioPlayerViewModelProvider = MemoryExerciseViewModelFactory(
        memoryImageModule, fragmentProvider,
        audioPlayerViewModelImplProvider as AudioPlayerViewModelImplFactory)
    // The audio module provider is passed in as a Provider, not as a built view model. The factory
    // decides whether and when to call get().
    this.memoryExerciseViewModelImplProvider = MemoryExerciseViewModelImplFactory(
        AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
        AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvideExerciseRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvideIoContextProvider(appComponentImpl),
        provideAudioPlayerViewModelProvider,
        AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl),
        AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl))
    // This factory reads no field of this class, so its position in initialize does not matter. It
    // uses the primary audio player, as the audio-player factory above does.
    this.lessonSharedViewModelImplProvider = LessonSharedViewModelImpl_Factory(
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
  }

  /**
   * The parameter type follows AndroidInjector<ComponentCallbacks>. An object of any other class
   * makes the cast throw ClassCastException.
   */
  override fun inject(instance: ComponentCallbacks) {
    injectMemoryExerciseFragment(instance as MemoryExerciseFragment)
  }

  private fun injectMemoryExerciseFragment(instance: MemoryExerciseFragment) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector()
    instance.analyticsTracker =
        AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get() as AnalyticsTracker
    instance.fragmentNavigator =
        AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get() as FragmentNavigator
    // The module receives the constructor's fragment and the stored factory provider, not a
    // finished view model.
    instance.viewModel = MemoryExerciseViewModelProvider.provideMemoryExerciseViewModel(
        memoryImageModule, fragment, memoryExerciseViewModelImplProvider)
    // Uses the same module instance as the line above, but with the lesson shared factory.
    instance.lessonSharedViewModel = MemoryExerciseSharedViewModelFactory.provideViewModel(
        memoryImageModule, fragment, lessonSharedViewModelImplProvider)
    instance.activityTracker =
        AppComponentImpl.getProvideAnimationRunnerProvider(appComponentImpl).get() as ActivityTracker
    // The image loader is bound to the fragment itself.
    Preconditions.checkNotNullFromProvides(fragment)
    instance.requestManager =
        GlideRequestManagerFactory.provideGlideRequestManager(imageLoaderModule, fragment)
    // The value comes from an app-wide provider and is cast to MemoryCardAnimator. A different
    // runtime type throws ClassCastException here.
    instance.memoryExerciseHelper =
        AppComponentImpl.getMemoryExerciseHelperProvider(appComponentImpl).get() as MemoryCardAnimator
  }

  /**
   * This block is declared after every property, so it runs last in the constructor. That
   * guarantees initialize has set every lateinit field before inject is called.
   */
  init {
    initialize(fragment)
  }
}
