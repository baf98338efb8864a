/*
 * Injects a SettingsFragment with two view models: its own, whose factory takes eighteen
 * app-component providers, and a settings shared view model whose factory takes six. Both
 * factories are made in initialize during construction; inject then passes each, with the stored
 * module and fragment, to its provider method, and also sets the dispatching injector, analytics,
 * navigator and message dispatcher. The fragment and module held in fields are the view-model
 * inputs, so inject should receive the fragment the subcomponent was built for.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment;

import analytics.AnalyticsTracker;
import app.di.SettingsModule;
import app.di.SettingsActivityViewModelProvider;
import app.di.SettingsViewModelProvider;
import dagger.android.AndroidInjector;
import toast.MessageDispatcher;
import navigation.FragmentNavigator;
import dagger.internal.Provider;
import settings.SettingsViewModelImpl;
import settings.SettingsViewModelImpl_Factory;
import settingsshared.SettingsSharedViewModelImpl_Factory;

public final class SettingsFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    /**
     * Created fresh by SettingsFragmentSubcomponentBuilder and kept for both view-model provider
     * calls.
     */
    private final SettingsModule settingsModule;

    private final SettingsFragment settingsFragment;

    private Provider<SettingsViewModelImpl> settingsViewModelImplProvider;

    /**
     * Raw Provider; it is only forwarded to SettingsActivityViewModelProvider.
     */
    private Provider settingsSharedViewModelImplProvider;

    public SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                             SettingsModule settingsModuleParam,
                                             SettingsFragment settingsFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.settingsModule = settingsModuleParam;
        this.settingsFragment = settingsFragmentParam;

        initialize(settingsModuleParam,settingsFragmentParam);
    }

    private void initialize(final SettingsModule settingsModuleParam,
                            final SettingsFragment settingsFragmentParam) {
        // The app-component providers cover repositories, the event bus, build and OS version
        // details and several URLs; none is read until the factory's get is called.
        this.settingsViewModelImplProvider = new SettingsViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.appSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.userSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.provideDateTimeProvider(appComponentImpl), AppComponentImpl.provideEventBusProvider(appComponentImpl), AppComponentImpl.provideFlavorProvider(appComponentImpl), AppComponentImpl.provideResourcesProvider(appComponentImpl), AppComponentImpl.provideClipboardManagerWrapperProvider(appComponentImpl), AppComponentImpl.productRepositoryImplProvider(appComponentImpl), AppComponentImpl.provideVersionNameProvider(appComponentImpl), AppComponentImpl.provideBuildNumberProvider(appComponentImpl), AppComponentImpl.provideOsVersionProvider(appComponentImpl), AppComponentImpl.provideSurveyUrlProvider(appComponentImpl), AppComponentImpl.provideTermsUrlProvider(appComponentImpl), AppComponentImpl.providePpUrlProvider(appComponentImpl), AppComponentImpl.providePublicAdministrationTermsUrlProvider(appComponentImpl), AppComponentImpl.providePublicAdministrationPpUrlProvider(appComponentImpl));
        // Same inputs as the factory in SettingsActivitySubcomponentImpl, but here it is handed to
        // SettingsActivityViewModelProvider together with this fragment.
        this.settingsSharedViewModelImplProvider = new SettingsSharedViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.deviceRegisterImplProvider(appComponentImpl), AppComponentImpl.provideAnalyticsProvider(appComponentImpl), AppComponentImpl.provideEventBusProvider(appComponentImpl));
    }

    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        // A non-SettingsFragment argument fails the cast before any field is set.
        injectSettingsFragment((SettingsFragment)componentCallbacks);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        instance.androidInjector = appComponentImpl.dispatchingAndroidInjectorOfObject();
        instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
        instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
        // Both view-model calls read the module and fragment stored at construction rather than
        // the instance argument.
        instance.viewModel = SettingsViewModelProvider.provideSettingsViewModel(settingsModule, settingsFragment, settingsViewModelImplProvider);
        instance.sharedViewModel = SettingsActivityViewModelProvider.provideSettingsActivityViewModel(settingsModule, settingsFragment, settingsSharedViewModelImplProvider);
        // Fetched from the app component and cast; the cast throws ClassCastException if the
        // provider yields another type.
        instance.messageDispatcher = (MessageDispatcher) AppComponentImpl.provideToastManagerProvider(appComponentImpl).get();
        return instance;
    }
}
