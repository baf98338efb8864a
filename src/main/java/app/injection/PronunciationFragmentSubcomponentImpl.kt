/*
 * Builds a PronunciationFragment's dependencies and injects them into it. The init block calls
 * initialize once, and that wires providers from the app component. The fragment's provider feeds
 * two module providers: one around the audio-player factory and one around the expression factory.
 * Both of these feed the pronunciation view model factory. The lesson shared view model factory
 * stands apart on app-wide providers alone. inject casts the callback object and sets the
 * fragment's fields. Some fields get view models through module methods that take the fragment.
 * Others, such as the permission requester and date-time source, are read straight from
 * app-component providers.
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
import app.di.PronunciationAudioPlayerViewModelProvider
import app.di.PronunciationExpressionViewModelProvider
import app.di.PronunciationLessonSharedViewModelProvider
import app.di.PronunciationModule
import app.di.PronunciationViewModelProvider
import app.expression.ExpressionViewModel
import app.expression.ExpressionViewModelImplFactory
import app.expression.ExpressionViewModelImpl
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonSharedViewModelImpl_Factory
import navigation.FragmentNavigator
import app.pronunciation.PronunciationViewModelImpl
import app.pronunciation.PronunciationViewModelImplFactory
import datetime.DateTimeProvider
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import dagger.android.AndroidInjector
import permission.PermissionRequester

class PronunciationFragmentSubcomponentImpl(
  private val appComponentImpl: AppComponentImpl,
  private val pronunciationModule: PronunciationModule,
  private val imageLoaderModule: ImageLoaderModule,
  private val fragment: PronunciationFragment,
) : AndroidInjector<ComponentCallbacks> {
  private val pronunciationFragmentSubcomponentImpl = this

  /**
   * Holds the constructor's fragment as a Provider. Both module providers read it.
   */
  private lateinit var fragmentProvider: Provider<PronunciationFragment>

  private lateinit var audioPlayerViewModelImplProvider: Provider<AudioPlayerViewModelImpl>

  private lateinit var provideAudioPlayerViewModelProvider: Provider<AudioPlayerViewModel>

  private lateinit var expressionViewModelImplProvider: Provider<ExpressionViewModelImpl>

  private lateinit var provideExpressionViewModelProvider: Provider<ExpressionViewModel>

  /**
   * Set from the pronunciation factory, whose inputs include both module-wrapped providers.
   */
  private lateinit var pronunciationViewModelImplProvider: Provider<PronunciationViewModelImpl>

  private lateinit var lessonSharedViewModelImplProvider: Provider<LessonSharedViewModelImpl>

  /**
   * The order is fixed by reads. A lateinit field used before assignment throws
   * UninitializedPropertyAccessException, so the two module providers must be set before the
   * pronunciation factory that takes them. The lesson shared factory reads no field and comes
   * last.
   */
  private fun initialize(fragment: PronunciationFragment) {
    // InstanceFactory.create throws NullPointerException on a null fragment. Its provider returns
    // that one instance on every get().
    this.fragmentProvider = InstanceFactory.create(fragment)
    this.audioPlayerViewModelImplProvider = AudioPlayerViewModelImplFactory(
        AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
        AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl),
        AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl))
    // The cast recovers the concrete factory type this module provider takes. It throws
    // ClassCastException if the field ever holds a different Provider.
    this.provideAudioPlayerViewModelProvider = PronunciationAudioPlayerViewModelProvider(
        pronunciationModule, fragmentProvider,
        audioPlayerViewModelImplProvider as AudioPlayerViewModelImplFactory)
    this.expressionViewModelImplProvider = ExpressionViewModelImplFactory(
        AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
        AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvideExpressionRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl))
    // The cast turns the field back into the concrete ExpressionViewModelImplFactory this module
    // provider takes. Any other Provider would throw ClassCastException.
    this.provideExpressionViewModelProvider = PronunciationExpressionViewModelProvider(
        pronunciationModule, fragmentProvider,
        expressionViewModelImplProvider as ExpressionViewModelImplFactory)
    // Takes twelve providers. Ten come from the app component and two are the module-wrapped audio
    // and expression providers set above. The permission-strategy provider passed here is the same
    // app-wide provider that inject reads for permissionRequester.
    this.pronunciationViewModelImplProvider = PronunciationViewModelImplFactory(
        AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
        AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvideExerciseRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvideIoContextProvider(appComponentImpl),
        provideAudioPlayerViewModelProvider,
        provideExpressionViewModelProvider,
        AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl),
        AppComponentImpl.getSpeechRecognizerAdapterImplProvider(appComponentImpl),
        AppComponentImpl.getProvideRequestPermissionStrategyProvider(appComponentImpl),
        AppComponentImpl.getSlowAudioPlaybackStrategyImplProvider(appComponentImpl),
        AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl),
        AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl))
    // Built from eleven app-component providers and no field of this class.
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
   * The parameter type follows AndroidInjector<ComponentCallbacks>. A non-PronunciationFragment
   * argument makes the cast throw ClassCastException.
   */
  override fun inject(instance: ComponentCallbacks) {
    injectPronunciationFragment(instance as PronunciationFragment)
  }

  private fun injectPronunciationFragment(instance: PronunciationFragment) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector()
    instance.analyticsTracker =
        AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get() as AnalyticsTracker
    instance.fragmentNavigator =
        AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get() as FragmentNavigator
    // The module receives the constructor's fragment and the pronunciation factory as a Provider.
    instance.viewModel = PronunciationViewModelProvider.providePronunciationViewModel(
        pronunciationModule, fragment, pronunciationViewModelImplProvider)
    // Uses the same module, but hands it the lesson shared factory.
    instance.lessonSharedViewModel =
        PronunciationLessonSharedViewModelProvider.providePronunciationLessonSharedViewModel(
            pronunciationModule, fragment, lessonSharedViewModelImplProvider)
    // The image loader is bound to the fragment itself.
    Preconditions.checkNotNullFromProvides(fragment)
    // This line follows the null check above on the same fragment.
    instance.requestManager =
        GlideRequestManagerFactory.provideGlideRequestManager(imageLoaderModule, fragment)
    // Read from the same provider the pronunciation factory was given in initialize. Whether both
    // receive one object depends on how that provider is scoped. A result that is not a
    // PermissionRequester throws ClassCastException.
    instance.permissionRequester =
        AppComponentImpl.getProvideRequestPermissionStrategyProvider(appComponentImpl).get() as PermissionRequester
    instance.activityTracker =
        AppComponentImpl.getProvideAnimationRunnerProvider(appComponentImpl).get() as ActivityTracker
    // A result of any other type throws ClassCastException here.
    instance.dateTimeProvider =
        AppComponentImpl.getProvideDateTimeProvider(appComponentImpl).get() as DateTimeProvider
  }

  /**
   * This block is declared after every property, so it runs last in the constructor. All lateinit
   * fields are therefore set before inject can run.
   */
  init {
    initialize(fragment)
  }
}
