/*
 * Builds the dependencies for one ImageDescriptorFragment and fills its fields. The constructor
 * runs initialize, which creates a LessonSharedViewModelImpl_Factory from eleven app-level
 * providers. inject then casts its argument, takes the tracker and navigator from
 * AppComponentImpl, hands the factory to ImageDescriptorViewModelFactory and builds the Glide
 * request manager from the module and arg0. The single lateinit provider must be set before inject
 * runs, which the init block ensures.
 */
package app.injection

import analytics.AnalyticsTracker
import android.content.ComponentCallbacks
import app.di.GlideRequestManagerFactory
import app.di.ImageDescriptorModule
import app.di.ImageDescriptorViewModelFactory
import app.di.ImageLoaderModule
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonSharedViewModelImpl_Factory
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import dagger.internal.Provider
import navigation.FragmentNavigator

class ImageDescriptorSubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val imageDescriptorModule: ImageDescriptorModule,
    private val imageLoaderModule: ImageLoaderModule,
    private val arg0: ImageDescriptorFragment
) : AndroidInjector<ComponentCallbacks> {
    private val imageDescriptorFragmentSubcomponentImpl: app.injection.ImageDescriptorSubcomponentImpl =
        this
    /**
     * Set once in initialize and read on every injection; it is passed to the view model factory
     * rather than called here.
     */
    private lateinit var lessonSharedViewModelImplProvider: Provider<LessonSharedViewModelImpl>

    init {
        initialize()
    }

    /**
     * Any ComponentCallbacks other than ImageDescriptorFragment fails the cast with
     * ClassCastException; the instance returned by injectImageDescriptorFragment is discarded.
     */
    override fun inject(ComponentCallbacks: ComponentCallbacks) {
        injectImageDescriptorFragment(ComponentCallbacks as ImageDescriptorFragment)
    }

    /**
     * Each app-level provider is fetched once per subcomponent and captured by the factory; the
     * eleven arguments are positional and must match the factory's constructor.
     */
    private fun initialize() {
        val provideCrashlyticsProvider = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl)
        val provideUserRepositoryProvider = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl)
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
            provideCrashlyticsProvider,
            provideUserRepositoryProvider,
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
     * Each call repeats every get() on the app providers and casts the result to the field type,
     * so a type mismatch throws ClassCastException at the first failing field and leaves the later
     * fields unassigned.
     */
    private fun injectImageDescriptorFragment(
        arg0Instance: ImageDescriptorFragment
    ): ImageDescriptorFragment {
        arg0Instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject()
        arg0Instance.analyticsTracker =
            AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get() as AnalyticsTracker
        arg0Instance.fragmentNavigator =
            AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl)
                .get() as FragmentNavigator
        // The lesson's shared view model, tied to arg0 rather than arg0Instance.
        arg0Instance.lessonSharedViewModel = ImageDescriptorViewModelFactory.provideImageDescriptorViewModel(
            imageDescriptorModule,
            arg0,
            lessonSharedViewModelImplProvider
        )
        // The module binds the fragment itself for the image loader.
        Preconditions.checkNotNullFromProvides(arg0)
        // Also built from arg0, so the request manager is made for the fragment passed at
        // construction.
        arg0Instance.requestManager =
            GlideRequestManagerFactory.provideGlideRequestManager(imageLoaderModule, arg0)
        return arg0Instance
    }
}
