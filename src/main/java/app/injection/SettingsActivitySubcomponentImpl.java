/*
 * Injects a SettingsActivity with analytics, navigation and a shared view model. The constructor
 * builds the shared view-model factory from six app-component providers, and inject assigns only
 * three fields, with no dispatching injector set on the activity.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity;

import analytics.AnalyticsTracker;
import app.di.SettingsViewModelFactory;
import dagger.android.AndroidInjector;
import navigation.FragmentNavigator;
import dagger.internal.Provider;
import settingsshared.SettingsSharedViewModelImpl_Factory;

public final class SettingsActivitySubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

    private final SettingsActivity settingsActivity;

    /**
     * Raw Provider; it is passed unchanged to SettingsViewModelFactory.provideViewModel.
     */
    private Provider settingsSharedViewModelImplProvider;

    public SettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                                             SettingsActivity settingsActivityParam) {
        this.appComponentImpl = appComponentImpl;
        this.settingsActivity = settingsActivityParam;
        initialize(settingsActivityParam);
    }

    private void initialize(final SettingsActivity settingsActivityParam) {
        // Built with the same six providers as the shared factory in
        // SettingsFragmentSubcomponentImpl, but each subcomponent creates its own factory object.
        this.settingsSharedViewModelImplProvider = new SettingsSharedViewModelImpl_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.deviceRegisterImplProvider(appComponentImpl), AppComponentImpl.provideAnalyticsProvider(appComponentImpl), AppComponentImpl.provideEventBusProvider(appComponentImpl));
    }

    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        // The cast throws ClassCastException for anything but a SettingsActivity.
        injectSettingsActivity((SettingsActivity)componentCallbacks);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
        instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
        instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
        // The activity stored at construction goes to the view-model provider; the instance
        // argument is only written to.
        instance.viewModel = SettingsViewModelFactory.provideViewModel(settingsActivity, settingsSharedViewModelImplProvider);
        return instance;
    }
}
