/*
 * Builds the dependencies for one UserProgressSummaryFragment and fills its fields. The
 * constructor's init block runs initialize, which creates a single view model factory from three
 * app-level providers. inject casts its argument and assigns each field: it passes that factory
 * and arg0 to UserProgressSummaryViewModelProvider and takes the other values from
 * AppComponentImpl or the image loader module.
 */
package app.injection

import analytics.AnalyticsTracker
import android.content.ComponentCallbacks
import app.animation.ActivityTracker
import app.animation.FragmentTracker
import app.di.GlideRequestManagerFactory
import app.di.ImageLoaderModule
import app.di.UserProgressSummaryModule
import app.di.UserProgressSummaryViewModelProvider
import app.userprogress.UserProgressSummaryViewModelImpl
import app.userprogress.UserProgressSummaryViewModelImplFactory
import com.belriria.student.feature.dashboard.learning.lesson.user_progress.UserProgressSummaryFragment
import dagger.android.AndroidInjector
import expressionitem.ExpressionItemFragmentFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import navigation.FragmentNavigator
import inappreview.InAppReviewAdapter

class UserProgressSummarySubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val imageLoaderModule: ImageLoaderModule,
    private val userProgressSummaryModule: UserProgressSummaryModule,
    private val arg0: UserProgressSummaryFragment
) : AndroidInjector<ComponentCallbacks> {
    private val userProgressSummaryFragmentSubcomponentImpl: app.injection.UserProgressSummarySubcomponentImpl =
        this
    /**
     * The only lateinit field; it is assigned during construction, so it is set before inject
     * reads it.
     */
    private lateinit var userProgressSummaryViewModelImplProvider:
            Provider<UserProgressSummaryViewModelImpl>

    init {
        initialize()
    }

    /**
     * Throws ClassCastException for any ComponentCallbacks that is not a
     * UserProgressSummaryFragment.
     */
    override fun inject(ComponentCallbacks: ComponentCallbacks) {
        injectUserProgressSummaryFragment(ComponentCallbacks as UserProgressSummaryFragment)
    }

    private fun initialize() {
        val provideCrashlyticsProvider = AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl)
        val provideUserRepositoryProvider = AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl)
        val provideVibratorWrapperProvider = AppComponentImpl.getProvideVibratorWrapperProvider(appComponentImpl)
        // Needs only the crashlytics, user repository and vibrator providers; no lesson shared
        // view model is built in this subcomponent.
        userProgressSummaryViewModelImplProvider =
            UserProgressSummaryViewModelImplFactory(
            provideCrashlyticsProvider,
            provideUserRepositoryProvider,
            provideVibratorWrapperProvider
        )
    }

    private fun injectUserProgressSummaryFragment(
        arg0Instance: UserProgressSummaryFragment
    ): UserProgressSummaryFragment {
        arg0Instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject()
        arg0Instance.analyticsTracker =
            AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get() as AnalyticsTracker
        arg0Instance.fragmentNavigator =
            AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl)
                .get() as FragmentNavigator
        // Takes only arg0 and the factory, with no module argument, and uses the fragment passed
        // at construction rather than arg0Instance.
        arg0Instance.viewModel = UserProgressSummaryViewModelProvider.provideUserProgressSummaryViewModel(
            arg0, userProgressSummaryViewModelImplProvider
        )
        // Each tracker comes from get() on an app provider and is then cast; a provider of another
        // type throws ClassCastException here, and the remaining fields stay unset.
        arg0Instance.activityTracker =
            AppComponentImpl.getProvideAnimationRunnerProvider(appComponentImpl)
                .get() as ActivityTracker
        arg0Instance.fragmentTracker =
            AppComponentImpl.getProvideSuspendedAnimationRunnerProvider(appComponentImpl)
                .get() as FragmentTracker
        // The module binds the fragment itself for the image loader.
        Preconditions.checkNotNullFromProvides(arg0)
        arg0Instance.requestManager =
            GlideRequestManagerFactory.provideGlideRequestManager(imageLoaderModule, arg0)
        // The expression item factory and the in-app review adapter are fetched again from
        // AppComponentImpl on every injection.
        arg0Instance.expressionItemFragmentFactory =
            AppComponentImpl.getProvideExpressionItemFragmentFactoryProvider(appComponentImpl)
                .get() as ExpressionItemFragmentFactory
        arg0Instance.inAppReviewAdapter =
            AppComponentImpl.getProvideInAppReviewAdapterProvider(appComponentImpl)
                .get() as InAppReviewAdapter
        return arg0Instance
    }
}
