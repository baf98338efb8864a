/*
 * Injects a single DebugHomeFragment: the constructor keeps the fragment and builds a view-model
 * factory from five app-component providers, and inject then fills the fragment's fields from the
 * app component and from that factory. The fragment given to the constructor is the one passed on
 * to the view-model provider method, so inject should receive that same fragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.debug.home.DebugHomeFragment;

import analytics.AnalyticsTracker;
import app.di.DebugHomeViewModelProvider;
import dagger.android.AndroidInjector;
import debughome.DebugHomeViewModelImpl;
import debughome.DebugHomeViewModelImpl_Factory;
import toast.MessageDispatcher;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

public final class DebugHomeFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    private final DebugHomeFragmentSubcomponentImpl debugHomeFragmentSubcomponentImpl = this;

    private final DebugHomeFragment debugHomeFragment;

    private Provider<DebugHomeViewModelImpl> debugHomeViewModelImplProvider;

    public DebugHomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                              DebugHomeFragment debugHomeFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.debugHomeFragment = debugHomeFragmentParam;
        initialize(debugHomeFragmentParam);
    }

    private void initialize(final DebugHomeFragment debugHomeFragmentParam) {
        // The factory holds the five providers, not their values; the providers are read only when
        // the factory's get is called.
        this.debugHomeViewModelImplProvider = new DebugHomeViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideAppLocaleControllerProvider(appComponentImpl), AppComponentImpl.provideFlavorProvider(appComponentImpl), AppComponentImpl.provideClipboardManagerWrapperProvider(appComponentImpl));
    }

    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        // The cast throws ClassCastException for any other ComponentCallbacks, and the filled
        // instance returned by the helper is dropped.
        injectDebugHomeFragment((DebugHomeFragment)componentCallbacks);
    }

    private DebugHomeFragment injectDebugHomeFragment(DebugHomeFragment instance) {
        instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject();
        instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
        instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
        // Passes the fragment stored at construction, not the instance argument, together with the
        // factory built in initialize.
        instance.viewModel = DebugHomeViewModelProvider.provideDebugHomeViewModel(debugHomeFragment, debugHomeViewModelImplProvider);
        instance.messageDispatcher = (MessageDispatcher) AppComponentImpl.provideToastManagerProvider(appComponentImpl).get();
        return instance;
    }
}
