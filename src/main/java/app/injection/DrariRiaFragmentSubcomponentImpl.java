/*
 * Builds two view-model factories from app-component providers when constructed and, on inject,
 * writes the dispatching injector, analytics tracker, navigator and both view models into the
 * fragment. The module and fragment handed to the constructor are kept and passed to both
 * view-model provider methods, so the fragment passed to inject is expected to be that same one.
 * The two factories share several app-component providers, such as the lesson timer and analytics,
 * but each factory holds its own reference to them.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.DrariRiaFragment;

import analytics.AnalyticsTracker;
import app.di.DrariRiaModule;
import app.di.DrariRiaViewModelProvider;
import app.di.DrariRiaSharedViewModelProvider;
import app.lesson.LessonSharedViewModelImpl_Factory;
import dagger.android.AndroidInjector;
import drariria.DrariRiaViewModel;
import drariria.DrariRiaViewModelImpl_Factory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

/**
 * Injects one DrariRiaFragment with its own view model and the lesson shared view model.
 */
public final class DrariRiaFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    private final DrariRiaFragmentSubcomponentImpl drariRiaFragmentSubcomponentImpl = this;

    /**
     * Kept from the builder and handed to both view-model provider methods; it is not used while
     * building the factories.
     */
    private final DrariRiaModule drariRiaModule;

    private final DrariRiaFragment drariRiaFragment;

    private Provider<DrariRiaViewModel> drariRiaViewModelImplProvider;

    /**
     * Raw Provider type; inject passes it straight to the shared view-model provider method
     * without reading it here.
     */
    private Provider lessonSharedViewModelImplProvider;

    public DrariRiaFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                               DrariRiaModule drariRiaModuleParam,
                                               DrariRiaFragment drariRiaFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.drariRiaModule = drariRiaModuleParam;
        this.drariRiaFragment = drariRiaFragmentParam;

        // Runs before the constructor returns, so both provider fields are set by the time inject
        // can be called.
        initialize(drariRiaModuleParam,drariRiaFragmentParam);
    }

    private void initialize(final DrariRiaModule drariRiaModuleParam,
                            final DrariRiaFragment drariRiaFragmentParam) {
        // Six app-component providers are held, not read, until the factory's get is called.
        this.drariRiaViewModelImplProvider = new DrariRiaViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.appSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.userSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.provideLessonTimerProvider(appComponentImpl), AppComponentImpl.provideAnalyticsProvider(appComponentImpl));
        // Eleven providers, including the correct and incorrect solution resource URIs and the
        // primary audio player; the same factory type with the same inputs is built in
        // LessonItemContainerSubcomponentImpl.
        this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.providePrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.userSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.appSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.provideCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.provideIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.provideLessonTimerProvider(appComponentImpl), AppComponentImpl.provideAnalyticsProvider(appComponentImpl), AppComponentImpl.provideAudioVolumeProvider(appComponentImpl));
    }

    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        // Any type other than DrariRiaFragment throws ClassCastException.
        injectDrariRiaFragment((DrariRiaFragment)componentCallbacks);
    }

    private DrariRiaFragment injectDrariRiaFragment(DrariRiaFragment instance) {
        instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject();
        instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
        instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
        // Both view-model calls receive the module and fragment stored in fields, not the instance
        // argument.
        instance.viewModel = DrariRiaViewModelProvider.provideDrariRiaViewModel(drariRiaModule, drariRiaFragment, drariRiaViewModelImplProvider);
        // Goes through DrariRiaSharedViewModelProvider rather than
        // LessonSharedViewModelProvider, with the constructor's fragment as owner.
        instance.sharedViewModel = DrariRiaSharedViewModelProvider.provideDrariRiaSharedViewModel(drariRiaModule, drariRiaFragment, lessonSharedViewModelImplProvider);
        return instance;
    }
}
