/*
 * Injects a PracticeLessonsFragment. The constructor stores the app component, module and
 * fragment, and initialize wires a PracticeLessonsViewModel_Factory from the crashlytics, user
 * repository and contents repository providers. inject casts its argument and assigns the
 * dispatching injector, tracker, navigator and view model. The view model is obtained with the
 * fragment held since construction.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment;

import analytics.AnalyticsTracker;
import app.di.PracticeExpressionsModule;
import app.di.PracticeLessonsViewModelProvider_ProvideFactory;
import navigation.FragmentNavigator;
import H8.PracticeLessonsViewModel_Factory;
import dagger.internal.Provider;

import dagger.android.AndroidInjector;

public final class PracticeLessonsFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
    private final PracticeLessonsFragmentSubcomponentImpl practiceLessonsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PracticeExpressionsModule practiceModule;

    private final PracticeLessonsFragment fragment;

    /**
     * A raw Provider, filled once in initialize and reused by every inject call.
     */
    private Provider practiceLessonsViewModelImplProvider;

    public PracticeLessonsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                            PracticeExpressionsModule practiceModuleParam,
                                            PracticeLessonsFragment fragmentParam) {
        this.appComponentImpl = appComponentImpl;

        this.practiceModule = practiceModuleParam;
        this.fragment = fragmentParam;
        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // Unlike the practice fragment, this factory takes the contents repository as its third
        // provider instead of the lesson timer.
        this.practiceLessonsViewModelImplProvider = new PracticeLessonsViewModel_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideContentsRepositoryProvider(appComponentImpl));
    }

    @Override
    public void inject(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException unless a PracticeLessonsFragment is passed. The returned
        // instance is discarded.
        injectPracticeLessonsFragment((PracticeLessonsFragment) componentCallbacks);
    }

    private PracticeLessonsFragment injectPracticeLessonsFragment(PracticeLessonsFragment instance) {
        instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
        instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
        instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
        // provide receives the module, the stored fragment and the provider. The fragment being
        // injected is not passed.
        instance.viewModel = PracticeLessonsViewModelProvider_ProvideFactory.provide(practiceModule, fragment, practiceLessonsViewModelImplProvider);
        return instance;
    }
}
