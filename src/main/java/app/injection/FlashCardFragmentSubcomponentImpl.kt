/*
 * Builds a FlashCardFragment's dependencies and injects them into it. The init block calls
 * initialize once, and that builds a chain of providers from the app component. A provider holding
 * the fragment and the audio-player factory feed one module provider. The same fragment provider
 * and the expression factory feed a second module provider. Both results then feed the flash-card
 * view model factory. The pager factory uses only app-wide providers. inject later casts the
 * callback object to FlashCardFragment and sets its fields. It passes the stored factories to
 * module methods together with the fragment. No field is reassigned after construction, so every
 * inject call reuses the same chain.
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
import app.di.ExerciseViewModelProvider
import app.di.FlashCardCardViewModelProvider
import app.di.FlashCardModule
import app.di.FlashCardViewModelProvider
import app.di.FlashCardsPagerViewModelProvider
import app.di.GlideRequestManagerFactory
import app.di.ImageLoaderModule
import app.expression.ExpressionViewModel
import app.expression.ExpressionViewModelImplFactory
import app.expression.ExpressionViewModelImpl
import flashcard.FlashCardViewModelImpl
import app.flashcard.FlashCardViewModelImplFactory
import app.flashcard.FlashCardsPagerViewModelImplFactory
import navigation.FragmentNavigator
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl
import dagger.android.AndroidInjector

class FlashCardFragmentSubcomponentImpl(
  private val appComponentImpl: AppComponentImpl,
  private val flashCardModule: FlashCardModule,
  private val imageLoaderModule: ImageLoaderModule,
  private val fragment: FlashCardFragment,
) : AndroidInjector<ComponentCallbacks> {
  private val flashCardFragmentSubcomponentImpl = this

  /**
   * Holds the constructor's fragment as a Provider. The two module providers built in initialize
   * take it in this form instead of the bare fragment.
   */
  private lateinit var fragmentProvider: Provider<FlashCardFragment>

  private lateinit var audioPlayerViewModelImplProvider: Provider<AudioPlayerViewModelImpl>

  private lateinit var provideAudioPlayerViewModelProvider: Provider<AudioPlayerViewModel>

  private lateinit var expressionViewModelImplProvider: Provider<ExpressionViewModelImpl>

  private lateinit var provideExpressionViewModelProvider: Provider<ExpressionViewModel>

  private lateinit var flashCardViewModelImplProvider: Provider<FlashCardViewModelImpl>

  private lateinit var flashCardsPagerViewModelImplProvider: Provider<FlashCardsPagerViewModelImpl>

  /**
   * The order of assignment is a rule here: a lateinit field read before it is set throws
   * UninitializedPropertyAccessException. For example, the flash-card factory reads both module
   * providers, so it must come after them. The parameter shadows the constructor property of the
   * same name, and init passes that property in.
   */
  private fun initialize(fragment: FlashCardFragment) {
    // Dagger's InstanceFactory.create rejects a null instance with NullPointerException. Its
    // provider returns that one instance on every get().
    this.fragmentProvider = InstanceFactory.create(fragment)
    this.audioPlayerViewModelImplProvider = AudioPlayerViewModelImplFactory(
        AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
        AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl),
        AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl))
    // The result is typed only as Provider<AudioPlayerViewModel>, which is the form the flash-card
    // factory below accepts.
    this.provideAudioPlayerViewModelProvider = FlashCardViewModelProvider(
        flashCardModule, fragmentProvider,
        audioPlayerViewModelImplProvider as AudioPlayerViewModelImplFactory)
    this.expressionViewModelImplProvider = ExpressionViewModelImplFactory(
        AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
        AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvideExpressionRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl))
    // Built in the same way as the audio provider above, but around the expression factory.
    this.provideExpressionViewModelProvider = FlashCardCardViewModelProvider(
        flashCardModule, fragmentProvider,
        expressionViewModelImplProvider as ExpressionViewModelImplFactory)
    // Takes both module-wrapped providers as Provider objects, not as instances. It also takes the
    // secondary audio player, while the audio-player factory above uses the primary one.
    this.flashCardViewModelImplProvider = FlashCardViewModelImplFactory(
        AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
        AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
        provideAudioPlayerViewModelProvider,
        provideExpressionViewModelProvider,
        AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl),
        AppComponentImpl.getSlowAudioPlaybackStrategyImplProvider(appComponentImpl),
        AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl),
        AppComponentImpl.getProvideSecondaryAudioPlayerProvider(appComponentImpl))
    // Depends on none of the fields above, so it could sit anywhere in initialize.
    this.flashCardsPagerViewModelImplProvider = FlashCardsPagerViewModelImplFactory(
        AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
        AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvideSecondaryAudioPlayerProvider(appComponentImpl),
        AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl))
  }

  /**
   * The parameter type follows AndroidInjector<ComponentCallbacks>. Any object that is not a
   * FlashCardFragment makes the cast throw ClassCastException.
   */
  override fun inject(instance: ComponentCallbacks) {
    injectFlashCardFragment(instance as FlashCardFragment)
  }

  private fun injectFlashCardFragment(instance: FlashCardFragment) {
    // Each call asks the app component for a new dispatching injector.
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector()
    instance.analyticsTracker =
        AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get() as AnalyticsTracker
    instance.fragmentNavigator =
        AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get() as FragmentNavigator
    // The module method receives the flash-card factory as a Provider together with the
    // constructor's fragment, not the instance argument.
    instance.viewModel = ExerciseViewModelProvider.provideExerciseViewModel(
        flashCardModule, fragment, flashCardViewModelImplProvider)
    instance.flashCardsPagerViewModel =
        FlashCardsPagerViewModelProvider.provideFlashCardsPagerViewModel(flashCardModule, fragment,
            flashCardsPagerViewModelImplProvider)
    // The image loader is bound to the fragment itself.
    Preconditions.checkNotNullFromProvides(fragment)
    // Runs only after the null check above has passed for the same fragment.
    instance.requestManager =
        GlideRequestManagerFactory.provideGlideRequestManager(imageLoaderModule, fragment)
    instance.activityTracker =
        AppComponentImpl.getProvideAnimationRunnerProvider(appComponentImpl).get() as ActivityTracker
  }

  /**
   * Kotlin runs initializers in declaration order, so this block runs last in the constructor.
   * That means every lateinit field is set before any caller can reach inject.
   */
  init {
    initialize(fragment)
  }
}
