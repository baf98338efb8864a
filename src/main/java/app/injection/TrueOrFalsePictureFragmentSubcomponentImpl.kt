/*
 * Builds a TrueOrFalsePictureFragment's dependencies and injects them into it. The init block
 * calls initialize once. That first builds a standalone lesson shared view model factory. It then
 * wires the fragment's provider into two module providers, one around the audio-player factory and
 * one around the expression factory. Both module providers feed an image-descriptor view model
 * factory typed to TrueOrFalsePictureExercise. inject casts the callback object and passes the
 * lesson shared and image-descriptor factories to module methods with the fragment. It also sets
 * the navigator, analytics tracker and image loader.
 */
package app.injection

import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import android.content.ComponentCallbacks
import analytics.AnalyticsTracker
import audio.AudioPlayerViewModel
import audio.AudioPlayerViewModelImpl
import app.audio.AudioPlayerViewModelImplFactory
import app.di.GlideRequestManagerFactory
import app.di.ImageLoaderModule
import app.di.TrueOrFalsePictureAudioPlayerViewModelProvider
import app.di.TrueOrFalsePictureExpressionViewModelProvider
import app.di.TrueOrFalsePictureLessonSharedViewModelProvider
import app.di.TrueOrFalsePictureModule
import app.di.TrueOrFalsePictureViewModelProvider
import app.expression.ExpressionViewModel
import app.expression.ExpressionViewModelImpl
import app.expression.ExpressionViewModelImplFactory
import imagedescriptor.ImageDescriptorViewModelImpl
import app.imagedescriptor.ImageDescriptorViewModelImplFactory
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonSharedViewModelImpl_Factory
import navigation.FragmentNavigator
import com.belriria.student.feature.dashboard.learning.exercise.true_or_false_picture.TrueOrFalsePictureFragment
import com.belriria.student.model.learning.exercise.TrueOrFalsePictureExercise
import dagger.android.AndroidInjector

class TrueOrFalsePictureFragmentSubcomponentImpl(
  private val appComponentImpl: AppComponentImpl,
  private val trueOrFalsePictureModule: TrueOrFalsePictureModule,
  private val imageLoaderModule: ImageLoaderModule,
  private val fragment: TrueOrFalsePictureFragment,
) : AndroidInjector<ComponentCallbacks> {
  private val trueOrFalsePictureFragmentSubcomponentImpl = this

  /**
   * Assigned first in initialize, because it reads no other field.
   */
  private lateinit var lessonSharedViewModelImplProvider: Provider<LessonSharedViewModelImpl>

  /**
   * Holds the constructor's fragment as a Provider. Both module providers read it.
   */
  private lateinit var fragmentProvider: Provider<TrueOrFalsePictureFragment>

  private lateinit var audioPlayerViewModelImplProvider: Provider<AudioPlayerViewModelImpl>

  private lateinit var provideAudioPlayerViewModelProvider: Provider<AudioPlayerViewModel>

  private lateinit var expressionViewModelImplProvider: Provider<ExpressionViewModelImpl>

  private lateinit var provideExpressionViewModelProvider: Provider<ExpressionViewModel>

  /**
   * The type argument TrueOrFalsePictureExercise must match the one given to
   * ImageDescriptorViewModelImplFactory below. Otherwise the assignment does not compile.
   */
  private lateinit var imageDescriptorViewModelImplProvider: Provider<ImageDescriptorViewModelImpl<TrueOrFalsePictureExercise>>

  /**
   * The order follows dependencies. A lateinit field read before assignment throws
   * UninitializedPropertyAccessException, so the fragment provider precedes the two module
   * providers, and those precede the image-descriptor factory that takes them. The lesson shared
   * factory has no such reads and can go first.
   */
  private fun initialize(fragment: TrueOrFalsePictureFragment) {
    // Eleven app-component providers, with the primary audio player among them.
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
    // InstanceFactory.create throws NullPointerException on a null fragment. Its provider returns
    // that one instance on every get().
    this.fragmentProvider = InstanceFactory.create(fragment)
    this.audioPlayerViewModelImplProvider = AudioPlayerViewModelImplFactory(
        AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
        AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl),
        AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl))
    // The cast gives back the concrete factory the module provider takes. Another Provider in the field
    // would throw ClassCastException.
    this.provideAudioPlayerViewModelProvider = TrueOrFalsePictureAudioPlayerViewModelProvider(
        trueOrFalsePictureModule, fragmentProvider,
        audioPlayerViewModelImplProvider as AudioPlayerViewModelImplFactory)
    this.expressionViewModelImplProvider = ExpressionViewModelImplFactory(
        AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
        AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvideExpressionRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl))
    // The cast turns the field back into the concrete ExpressionViewModelImplFactory this module
    // provider expects. Another Provider type throws ClassCastException.
    this.provideExpressionViewModelProvider = TrueOrFalsePictureExpressionViewModelProvider(
        trueOrFalsePictureModule, fragmentProvider,
        expressionViewModelImplProvider as ExpressionViewModelImplFactory)
    // Takes nine providers. The last two are the module-wrapped audio and expression providers set
    // above, so this assignment has to come last.
    this.imageDescriptorViewModelImplProvider =
        ImageDescriptorViewModelImplFactory<TrueOrFalsePictureExercise>(
            AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
            AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
            AppComponentImpl.getProvideExerciseRepositoryProvider(appComponentImpl),
            AppComponentImpl.getProvideIoContextProvider(appComponentImpl),
            AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl),
            AppComponentImpl.getSlowAudioPlaybackStrategyImplProvider(appComponentImpl),
            AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl),
            provideAudioPlayerViewModelProvider,
            provideExpressionViewModelProvider)
  }

  /**
   * The parameter type follows AndroidInjector<ComponentCallbacks>. Anything but a
   * TrueOrFalsePictureFragment throws ClassCastException at the cast.
   */
  override fun inject(instance: ComponentCallbacks) {
    injectTrueOrFalsePictureFragment(instance as TrueOrFalsePictureFragment)
  }

  private fun injectTrueOrFalsePictureFragment(instance: TrueOrFalsePictureFragment) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector()
    instance.analyticsTracker =
        AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get() as AnalyticsTracker
    instance.fragmentNavigator =
        AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get() as FragmentNavigator
    // The module gets the constructor's fragment and the lesson shared factory as a Provider.
    instance.lessonSharedViewModel =
        TrueOrFalsePictureLessonSharedViewModelProvider.provideTrueOrFalsePictureLessonSharedViewModel(
            trueOrFalsePictureModule, fragment, lessonSharedViewModelImplProvider)
    // The image loader is bound to the fragment itself.
    Preconditions.checkNotNullFromProvides(fragment)
    // This line follows the null check above on the same fragment.
    instance.requestManager =
        GlideRequestManagerFactory.provideGlideRequestManager(imageLoaderModule, fragment)
    // Unlike the other exercise fragments, viewModel is assigned last here. The module receives
    // the image-descriptor factory, not a view model built from the exercise classes above.
    instance.viewModel = TrueOrFalsePictureViewModelProvider.provideTrueOrFalsePictureViewModel(
        trueOrFalsePictureModule, fragment, imageDescriptorViewModelImplProvider)
  }

  /**
   * This block is declared after all properties, so it runs last in the constructor. Every
   * lateinit field is therefore set before inject.
   */
  init {
    initialize(fragment)
  }
}
