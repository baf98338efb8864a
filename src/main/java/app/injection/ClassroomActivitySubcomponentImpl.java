/*
 * Injects a ClassroomActivity from the app component. The constructor stores the app component and
 * the activity, and wires a ClassroomViewModel_Factory from three app providers. inject casts its
 * argument and sets five fields: tracker, navigator, view model, a new pager fragment factory and
 * the animation runner. Unlike the fragment subcomponents in this package, it sets no
 * androidInjector and uses no module.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.classroom.parent.ClassroomActivity;

import analytics.AnalyticsTracker;
import app.animation.FragmentTracker;
import app.di.ClassroomViewModelProvider_ProvideFactory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;
import classroomparent.ClassroomPagerFragmentFactory;
import classroom.ClassroomViewModel;
import classroom.ClassroomViewModel_Factory;

import dagger.android.AndroidInjector;

public final class ClassroomActivitySubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
    private final ClassroomActivitySubcomponentImpl classroomActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ClassroomActivity activity;

    /**
     * Built once in initialize and later passed, together with the stored activity, to provide.
     */
    private Provider<ClassroomViewModel> classroomViewModelImplProvider;

    public ClassroomActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ClassroomActivity activityParam) {
        this.appComponentImpl = appComponentImpl;

        this.activity = activityParam;
        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // The crashlytics, user repository and lesson timer providers are passed in the factory
        // constructor's parameter order.
        this.classroomViewModelImplProvider = new ClassroomViewModel_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideLessonTimerProvider(appComponentImpl));
    }

    @Override
    public void inject(ComponentCallbacks componentCallbacks) {
        injectClassroomActivity((ClassroomActivity) componentCallbacks);
    }

    private ClassroomActivity injectClassroomActivity(ClassroomActivity instance) {
        instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
        instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
        // The view model is obtained with the activity stored at construction rather than with
        // instance, so both should be the same object.
        instance.viewModel = ClassroomViewModelProvider_ProvideFactory.provide(activity, classroomViewModelImplProvider);
        // A fresh pager fragment factory is constructed on every inject call, not taken from the
        // app component.
        instance.classroomPagerFragmentFactory = new ClassroomPagerFragmentFactory();
        // The provided object is cast to FragmentTracker, and a mismatch throws
        // ClassCastException.
        instance.suspendedAnimationRunner = (FragmentTracker) AppComponentImpl.provideSuspendedAnimationRunnerProvider(appComponentImpl).get();
        return instance;
    }
}
