/*
 * Injects a PracticeFragment with two view models. The constructor stores the app component, a
 * PracticeExpressionsModule and the fragment, then initialize builds a practice view model factory
 * and a dashboard view model factory. inject casts its argument and fills the dispatching
 * injector, tracker, navigator, a new pager fragment factory, both view models and the animation
 * runner. Both view models are obtained with the same module and the fragment stored at
 * construction.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.practice.PracticeFragment;

import app.animation.FragmentTracker;
import analytics.AnalyticsTracker;
import dashboard.DashboardViewModelImpl_Factory;
import app.di.DashboardViewModelProvider_ProvideFactory;
import app.di.PracticeExpressionsModule;
import app.di.PracticeViewModelProvider_ProvideFactory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;
import practice.PracticePagerFragmentFactory;
import practice.PracticeViewModelImpl;
import practice.PracticeViewModelImpl_Factory;

import dagger.android.AndroidInjector;

public final class PracticeFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
    private final PracticeFragmentSubcomponentImpl practiceFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PracticeExpressionsModule practiceModule;

    private final PracticeFragment fragment;

    /**
     * Typed to PracticeViewModelImpl and built from three app providers in initialize.
     */
    private Provider<PracticeViewModelImpl> practiceViewModelImplProvider;

    /**
     * A raw Provider for the dashboard view model factory, set alongside the practice provider.
     */
    private Provider dashboardViewModelImplProvider;

    public PracticeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                     PracticeExpressionsModule practiceModuleParam,
                                     PracticeFragment fragmentParam) {
        this.appComponentImpl = appComponentImpl;

        this.practiceModule = practiceModuleParam;
        this.fragment = fragmentParam;
        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // The crashlytics, user repository and lesson timer providers are passed in the factory's
        // parameter order.
        this.practiceViewModelImplProvider = new PracticeViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideLessonTimerProvider(appComponentImpl));
        // This factory needs six providers, including classroom repository, event bus, flavor and
        // vibrator wrapper. The crashlytics and user repository providers are fetched again for
        // this second factory.
        this.dashboardViewModelImplProvider = new DashboardViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideClassroomRepositoryProvider(appComponentImpl), AppComponentImpl.provideEventBusProvider(appComponentImpl), AppComponentImpl.provideFlavorProvider(appComponentImpl), AppComponentImpl.provideVibratorWrapperProvider(appComponentImpl));
    }

    @Override
    public void inject(ComponentCallbacks componentCallbacks) {
        // A wrong argument type throws ClassCastException before any field is assigned.
        injectPracticeFragment((PracticeFragment) componentCallbacks);
    }

    private PracticeFragment injectPracticeFragment(PracticeFragment instance) {
        instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
        instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
        instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
        // A new pager fragment factory is constructed on every inject call.
        instance.practicePagerFragmentFactory = new PracticePagerFragmentFactory();
        // The practice view model uses the stored fragment, not instance.
        instance.viewModel = PracticeViewModelProvider_ProvideFactory.provide(practiceModule, fragment, practiceViewModelImplProvider);
        // The dashboard view model goes through the same module and stored fragment with its own
        // provider.
        instance.dashboardViewModel = DashboardViewModelProvider_ProvideFactory.provide(practiceModule, fragment, dashboardViewModelImplProvider);
        // Cast to FragmentTracker; a provider result of another type throws ClassCastException.
        instance.suspendedAnimationRunner = (FragmentTracker) AppComponentImpl.provideSuspendedAnimationRunnerProvider(appComponentImpl).get();
        return instance;
    }
}
