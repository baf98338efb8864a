/*
 * Injects a single DebugLessonsFragment with navigation, analytics, the dispatching injector and a
 * view model. The constructor stores the fragment and calls initialize, so the view-model factory
 * exists before inject can run; inject then casts its argument and assigns the fields in turn.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.debug.lessons.DebugLessonsFragment;
import com.belriria.student.feature.debug.lessons.DebugLessonsViewModelImpl;

import analytics.AnalyticsTracker;
import app.di.DebugLessonsViewModelProvider;
import dagger.android.AndroidInjector;
import debuglessons.DebugLessonsViewModelImpl_Factory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

public final class DebugLessonsFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    private final DebugLessonsFragmentSubcomponentImpl debugLessonsFragmentSubcomponentImpl = this;

    private final DebugLessonsFragment debugLessonsFragment;

    /**
     * Set once in initialize; it is non-final because it is assigned outside the constructor body.
     */
    private Provider<DebugLessonsViewModelImpl> debugLessonsViewModelImplProvider;

    public DebugLessonsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                 DebugLessonsFragment debugLessonsFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.debugLessonsFragment = debugLessonsFragmentParam;
        initialize(debugLessonsFragmentParam);
    }

    private void initialize(final DebugLessonsFragment debugLessonsFragmentParam) {
        // Only three app-component providers feed this factory, and they are read when the
        // factory's get is called, not here.
        this.debugLessonsViewModelImplProvider = new DebugLessonsViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideFlavorProvider(appComponentImpl));
    }

    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        injectDebugLessonsFragment((DebugLessonsFragment)componentCallbacks);
    }

    private DebugLessonsFragment injectDebugLessonsFragment(DebugLessonsFragment instance) {
        instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject();
        instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
        instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
        // The view-model provider receives the fragment captured at construction, so inject is
        // expected to receive that same fragment.
        instance.viewModel = DebugLessonsViewModelProvider.provideDebugLessonsViewModel(debugLessonsFragment, debugLessonsViewModelImplProvider);
        // The return value allows chaining, but inject ignores it.
        return instance;
    }
}
