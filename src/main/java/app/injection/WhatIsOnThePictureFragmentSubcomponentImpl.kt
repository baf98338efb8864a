/*
 * Builds the dependencies of one WhatIsOnThePictureFragment and writes them into the fragment's
 * fields. The constructor only wires provider chains from the app component. One chain is for the
 * lesson's shared view model. The other is for the image-descriptor view model, which nests the
 * audio-player and expression view-model providers that the module binds to this fragment through
 * fragmentProvider. inject() casts its argument and hands over to
 * injectWhatIsOnThePictureFragment, which passes these providers to the module's provide methods
 * and takes the remaining services straight from the app component.
 */
package app.injection

import analytics.AnalyticsTracker
import android.content.ComponentCallbacks
import app.audio.AudioPlayerViewModelImplFactory
import app.di.GlideRequestManagerFactory
import app.di.ImageLoaderModule
import app.di.WhatIsOnThePictureAudioPlayerViewModelProvider
import app.di.WhatIsOnThePictureExerciseViewModelFactory
import app.di.WhatIsOnThePictureModule
import app.di.WhatIsOnThePictureSharedViewModelFactory
import app.di.WhatIsOnThePictureViewModelFactory
import app.expression.ExpressionViewModelImplFactory
import app.imagedescriptor.ImageDescriptorViewModelImplFactory
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonSharedViewModelImpl_Factory
import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment
import com.belriria.student.model.learning.exercise.WhatIsOnThePictureExercise
import dagger.android.AndroidInjector
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import imagedescriptor.ImageDescriptorViewModelImpl
import navigation.FragmentNavigator

/**
 * Injector for one WhatIsOnThePictureFragment: the picture exercise's view model over the
 * fragment's own audio player and expression, the lesson's shared view model and the image loader.
 */
class WhatIsOnThePictureFragmentSubcomponentImpl(
  private val appComponentImpl: AppComponentImpl,
  private val whatIsOnThePictureModule: WhatIsOnThePictureModule,
  private val imageLoaderModule: ImageLoaderModule,
  private val fragment: WhatIsOnThePictureFragment,
) : AndroidInjector<ComponentCallbacks> {
  /**
   * Not resolved here: the provider goes to the module's shared-view-model method during
   * injection, so that method decides whether and when a LessonSharedViewModelImpl is made. The
   * eleven arguments follow the factory's constructor order.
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

  /**
   * Lets the nested audio-player and expression providers reach this fragment as a provider, like
   * their other dependencies.
   */
  private val fragmentProvider: Provider<WhatIsOnThePictureFragment> = InstanceFactory.create(fragment)

  /**
   * Argument order follows ImageDescriptorViewModelImplFactory: seven app-wide services, then the
   * audio-player view model provider, then the expression view model provider. Both nested
   * providers come from the module with fragmentProvider. Their own factories get the same
   * crashlytics, user and vibrator providers from the app component as the outer one.
   */
  private val imageDescriptorViewModelImplProvider: Provider<ImageDescriptorViewModelImpl<WhatIsOnThePictureExercise>> =
      ImageDescriptorViewModelImplFactory(
          AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
          AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
          AppComponentImpl.getProvideExerciseRepositoryProvider(appComponentImpl),
          AppComponentImpl.getProvideIoContextProvider(appComponentImpl),
          AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl),
          AppComponentImpl.getSlowAudioPlaybackStrategyImplProvider(appComponentImpl),
          AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl),
          WhatIsOnThePictureAudioPlayerViewModelProvider(
              whatIsOnThePictureModule, fragmentProvider,
              AudioPlayerViewModelImplFactory(
                  AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
                  AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
                  AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl),
                  AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl))),
          WhatIsOnThePictureViewModelFactory(
              whatIsOnThePictureModule, fragmentProvider,
              ExpressionViewModelImplFactory(
                  AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
                  AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
                  AppComponentImpl.getProvideExpressionRepositoryProvider(appComponentImpl),
                  AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl))))

  /** Anything other than a WhatIsOnThePictureFragment fails the cast with ClassCastException. */
  override fun inject(instance: ComponentCallbacks) {
    injectWhatIsOnThePictureFragment(instance as WhatIsOnThePictureFragment)
  }

  private fun injectWhatIsOnThePictureFragment(instance: WhatIsOnThePictureFragment) {
    // A new dispatching injector from the app component, so fragments below this one can be
    // injected in turn.
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector()
    // Resolved when injection runs and then cast; the cast throws ClassCastException if the
    // provider's object is not an AnalyticsTracker, and likewise for the FragmentNavigator below.
    instance.analyticsTracker =
        AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get() as AnalyticsTracker
    instance.fragmentNavigator =
        AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get() as FragmentNavigator
    // Both view models are bound to the constructor's fragment, not to instance.
    instance.viewModel = WhatIsOnThePictureExerciseViewModelFactory.provideWhatIsOnThePictureExerciseViewModel(
        whatIsOnThePictureModule, fragment, imageDescriptorViewModelImplProvider)
    instance.lessonSharedViewModel = WhatIsOnThePictureSharedViewModelFactory.provideWhatIsOnThePictureSharedViewModel(
        whatIsOnThePictureModule, fragment, lessonSharedViewModelImplProvider)
    // Glide request manager for the exercise picture, built by the image loader module from the
    // constructor's fragment.
    instance.requestManager = GlideRequestManagerFactory.provideGlideRequestManager(imageLoaderModule, fragment)
  }
}
