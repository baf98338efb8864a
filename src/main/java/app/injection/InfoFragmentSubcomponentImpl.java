/*
 * Injects an InfoFragment. It stores the app component, module and fragment, and wires an
 * InfoViewModelImpl_Factory from the crashlytics and user repository providers. inject sets the
 * fragment's dispatching injector, tracker, navigator and view model.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.billing.info.InfoFragment;

import analytics.AnalyticsTracker;
import app.di.InfoModule;
import app.di.InfoViewModelProvider_ProvideFactory;
import billinginfo.InfoViewModelImpl_Factory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

import dagger.android.AndroidInjector;

public final class InfoFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
    private final InfoFragmentSubcomponentImpl infoFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final InfoModule infoModule;

    private final InfoFragment fragment;

    /**
     * A raw Provider, filled once in initialize and only read in injectInfoFragment.
     */
    private Provider infoViewModelImplProvider;

    public InfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, InfoModule infoModuleParam,
                                 InfoFragment fragmentParam) {
        this.appComponentImpl = appComponentImpl;

        this.infoModule = infoModuleParam;
        this.fragment = fragmentParam;
        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // Only two app providers are needed, passed in the factory constructor's parameter order.
        this.infoViewModelImplProvider = new InfoViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl));
    }

    @Override
    public void inject(ComponentCallbacks componentCallbacks) {
        injectInfoFragment((InfoFragment) componentCallbacks);
    }

    private InfoFragment injectInfoFragment(InfoFragment instance) {
        instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
        instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
        instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
        // The view model is obtained with the fragment stored at construction, not with instance,
        // so the two should be the same object.
        instance.viewModel = InfoViewModelProvider_ProvideFactory.provide(infoModule, fragment, infoViewModelImplProvider);
        return instance;
    }
}
