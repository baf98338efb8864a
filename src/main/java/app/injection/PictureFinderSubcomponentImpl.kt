/*
 * Builds the dependencies for one PictureFinderFragment and fills its fields. The constructor's
 * init block runs initialize, which creates two factories from app-level providers. The picture
 * finder view model factory uses five providers, including an IO context. The lesson shared view
 * model factory uses the same eleven providers as the other subcomponents. inject casts its
 * argument and assigns each field, passing both factories and arg0 to the module's view model
 * functions and adding the Glide request manager and a label animator.
 */
package app.injection

import analytics.AnalyticsTracker
import android.content.ComponentCallbacks
import app.di.GlideRequestManagerFactory
import app.di.ImageLoaderModule
import app.di.PictureFinderModule
import app.di.PictureFinderSharedViewModelFactory
import app.di.PictureFinderViewModelFactory
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonSharedViewModelImpl_Factory
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderFragment
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import dagger.internal.Provider
import navigation.FragmentNavigator
import picturefinder.PictureFinderLabelAnimator
import picturefinder.PictureFinderViewModelImpl
import picturefinder.PictureFinderViewModelImpl_Factory

class PictureFinderSubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val pictureFinderModule: PictureFinderModule,
    private val imageLoaderModule: ImageLoaderModule,
    private val arg0: PictureFinderFragment
) : AndroidInjector<ComponentCallbacks> {
    private val pictureFinderFragmentSubcomponentImpl: app.injection.PictureFinderSubcomponentImpl =
        this
    /**
     * Factory for the exercise's own view model; in this class only PictureFinderViewModelFactory
     * reads it, at injection time.
     */
    private lateinit var pictureFinderViewModelImplProvider: Provider<PictureFinderViewModelImpl>
    private lateinit var lessonSharedViewModelImplProvider: Provider<LessonSharedViewModelImpl>

    /**
     * Both lateinit providers are assigned here before the constructor returns, so inject never
     * sees them unset.
     */
    init {
        initialize()
    }

    /**
     * Any other ComponentCallbacks type throws ClassCastException here; the instance returned by
     * injectPictureFinderFragment is discarded.
     */
    override fun inject(ComponentCallbacks: ComponentCallbacks) {
        injectPictureFinderFragment(ComponentCallbacks as PictureFinderFragment)
    }

    private fun initialize() {
        val provideCrashlyticsProvider = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl)
        val provideUserRepositoryProvider = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl)
        val provideExerciseRepositoryProvider =
            AppComponentImpl.getProvideExerciseRepositoryProvider(appComponentImpl)
        val provideIoContextProvider = AppComponentImpl.getProvideIoContextProvider(appComponentImpl)
        val provideVibratorWrapperProvider = AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl)
        // Five providers in positional order; the IO context and the vibrator wrapper go only to
        // this factory, not to the lesson factory below.
        pictureFinderViewModelImplProvider = PictureFinderViewModelImpl_Factory(
            provideCrashlyticsProvider,
            provideUserRepositoryProvider,
            provideExerciseRepositoryProvider,
            provideIoContextProvider,
            provideVibratorWrapperProvider
        )
        // The crashlytics and user repository getters are called again instead of reusing the
        // locals above, so each factory holds its own references from AppComponentImpl.
        val provideCrashlyticsProvider2 = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl)
        val provideUserRepositoryProvider2 = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl)
        val provideLessonRepositoryProvider = AppComponentImpl.getProvideLessonRepositoryProvider(appComponentImpl)
        val providePrimaryAudioPlayerProvider =
            AppComponentImpl.getProvidePrimaryAudioPlayerProvider(appComponentImpl)
        val userSettingsRepositoryImplProvider =
            AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl)
        val appSettingsRepositoryImplProvider =
            AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl)
        val provideCorrectSolutionResourceUriProvider =
            AppComponentImpl.getProvideCorrectSolutionResourceUriProvider(appComponentImpl)
        val provideIncorrectSolutionResourceUriProvider =
            AppComponentImpl.getProvideIncorrectSolutionResourceUriProvider(appComponentImpl)
        val provideLessonTimerProvider = AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl)
        val provideAnalyticsProvider = AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl)
        val provideAudioVolumeProvider = AppComponentImpl.getProvideAudioVolumeProvider(appComponentImpl)
        lessonSharedViewModelImplProvider = LessonSharedViewModelImpl_Factory(
            provideCrashlyticsProvider2,
            provideUserRepositoryProvider2,
            provideLessonRepositoryProvider,
            providePrimaryAudioPlayerProvider,
            userSettingsRepositoryImplProvider,
            appSettingsRepositoryImplProvider,
            provideCorrectSolutionResourceUriProvider,
            provideIncorrectSolutionResourceUriProvider,
            provideLessonTimerProvider,
            provideAnalyticsProvider,
            provideAudioVolumeProvider
        )
    }

    /**
     * Fills the fields in order and calls get() on the app providers on every injection; if a cast
     * fails, the fields after it stay unset.
     */
    private fun injectPictureFinderFragment(
        arg0Instance: PictureFinderFragment
    ): PictureFinderFragment {
        arg0Instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject()
        arg0Instance.analyticsTracker =
            AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get() as AnalyticsTracker
        arg0Instance.fragmentNavigator =
            AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl)
                .get() as FragmentNavigator
        // Both view models are created through the module with arg0, the fragment passed to the
        // constructor, not with arg0Instance.
        arg0Instance.viewModel = PictureFinderViewModelFactory.providePictureFinderViewModel(
            pictureFinderModule,
            arg0,
            pictureFinderViewModelImplProvider
        )
        // The shared view model comes from a separate module function that takes the lesson
        // factory, so it is built independently of viewModel.
        arg0Instance.sharedViewModel = PictureFinderSharedViewModelFactory.provideLessonSharedViewModel(
            pictureFinderModule,
            arg0,
            lessonSharedViewModelImplProvider
        )
        // The module binds the fragment itself for the image loader.
        Preconditions.checkNotNullFromProvides(arg0)
        arg0Instance.requestManager =
            GlideRequestManagerFactory.provideGlideRequestManager(imageLoaderModule, arg0)
        // Fetched from AppComponentImpl on every injection and cast to PictureFinderLabelAnimator.
        arg0Instance.pictureFinderLabelAnimator =
            AppComponentImpl.getProvidePictureFinderLabelAnimatorProvider(appComponentImpl)
                .get() as PictureFinderLabelAnimator
        return arg0Instance
    }
}
