/*
 * Injects an InAppMessageFragment. The constructor keeps the app component, the InAppMessageModule
 * and the fragment, and initialize wires an InAppMessageViewModel_Factory from six app providers.
 * inject casts its argument and assigns the fragment's dispatching injector, tracker, navigator
 * and view model in that order. initialize must run before inject, which the constructor
 * guarantees.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.in_app_message.InAppMessageFragment;

import analytics.AnalyticsTracker;
import app.di.InAppMessageModule;
import app.di.InAppMessageViewModelProvider_ProvideFactory;
import app.inappmessage.InAppMessageViewModel;
import app.inappmessage.InAppMessageViewModel_Factory;
import navigation.FragmentNavigator;
import dagger.internal.Provider;

import dagger.android.AndroidInjector;

public final class InAppMessageFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
    private final InAppMessageFragmentSubcomponentImpl inAppMessageFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final InAppMessageModule inAppMessageModule;

    private final InAppMessageFragment fragment;

    /**
     * Typed to InAppMessageViewModel. It is created once per subcomponent and reused on every
     * inject call.
     */
    private Provider<InAppMessageViewModel> inAppMessageViewModelImplProvider;

    public InAppMessageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                         InAppMessageModule inAppMessageModuleParam,
                                         InAppMessageFragment fragmentParam) {
        this.appComponentImpl = appComponentImpl;

        this.inAppMessageModule = inAppMessageModuleParam;
        this.fragment = fragmentParam;
        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // Six providers go in, among them the application coroutine scope, the notification
        // repository, the event bus and analytics, in the factory constructor's order.
        this.inAppMessageViewModelImplProvider = new InAppMessageViewModel_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideApplicationCoroutineScopeProvider(appComponentImpl), AppComponentImpl.provideNotificationRepositoryProvider(appComponentImpl), AppComponentImpl.provideEventBusProvider(appComponentImpl), AppComponentImpl.provideAnalyticsProvider(appComponentImpl));
    }

    @Override
    public void inject(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException if the argument is not an InAppMessageFragment.
        injectInAppMessageFragment((InAppMessageFragment) componentCallbacks);
    }

    private InAppMessageFragment injectInAppMessageFragment(InAppMessageFragment instance) {
        // A dispatching injector from the app component lets the fragment's own children be
        // injected through it.
        instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
        // The tracker and navigator are cast from provider results, so a type mismatch throws
        // ClassCastException here.
        instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
        instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
        // Uses the stored fragment and module, so injecting a different fragment would still pair
        // it with the view model obtained for the construction-time fragment.
        instance.viewModel = InAppMessageViewModelProvider_ProvideFactory.provide(inAppMessageModule, fragment, inAppMessageViewModelImplProvider);
        return instance;
    }
}
