/*
 * Injects a LessonResultSummaryFragment: the constructor stores the fragment and prepares one
 * view-model factory from five app-component providers, and inject assigns the dispatching
 * injector, analytics, navigator, view model and activity tracker in that order. The fragment
 * recorded at construction, not the one given to inject, is handed to the view-model provider
 * method, so both should be the same object.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment;

import analytics.AnalyticsTracker;
import app.animation.ActivityTracker;
import app.di.LessonResultSummaryViewModelFactory;
import dagger.android.AndroidInjector;
import lessonsummary.LessonResultSummaryViewModelImpl;
import lessonsummary.LessonResultSummaryViewModelImpl_Factory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

public final class LessonResultSummaryFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    private final LessonResultSummaryFragmentSubcomponentImpl lessonResultSummaryFragmentSubcomponentImpl = this;

    private final LessonResultSummaryFragment lessonResultSummaryFragment;

    /**
     * Assigned once by initialize during construction; inject relies on it being non-null.
     */
    private Provider<LessonResultSummaryViewModelImpl> lessonResultSummaryViewModelImplProvider;

    public LessonResultSummaryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                        LessonResultSummaryFragment lessonResultSummaryFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.lessonResultSummaryFragment = lessonResultSummaryFragmentParam;
        initialize(lessonResultSummaryFragmentParam);
    }

    private void initialize(final LessonResultSummaryFragment lessonResultSummaryFragmentParam) {
        // The repositories, analytics and vibrator wrapper are captured as providers and only read
        // when the factory's get is called.
        this.lessonResultSummaryViewModelImplProvider = new LessonResultSummaryViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.provideAnalyticsProvider(appComponentImpl), AppComponentImpl.provideVibratorWrapperProvider(appComponentImpl));
    }

    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        // A ClassCastException here means the callbacks were not a LessonResultSummaryFragment,
        // and no field is written in that case.
        injectLessonResultSummaryFragment((LessonResultSummaryFragment)componentCallbacks);
    }

    private LessonResultSummaryFragment injectLessonResultSummaryFragment(LessonResultSummaryFragment instance) {
        instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject();
        instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
        instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
        instance.viewModel = LessonResultSummaryViewModelFactory.provideLessonResultSummaryViewModel(lessonResultSummaryFragment, lessonResultSummaryViewModelImplProvider);
        // Fetched from the same app-component provider that fills animationRunner in
        // LessonItemContainerSubcomponentImpl, then cast to ActivityTracker.
        instance.activityTracker = (ActivityTracker) AppComponentImpl.provideAnimationRunnerProvider(appComponentImpl).get();
        return instance;
    }
}
