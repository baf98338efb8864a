/*
 * Injects a WelcomeFragment with its own view model and a shared onboarding view model. The
 * constructor stores the app component, a WelcomeModule and the fragment; initialize then wires a
 * WelcomeViewModel_Factory from four app providers and an OnboardingViewModel_Factory from
 * fifteen. inject casts its argument and sets the dispatching injector, tracker, navigator, both
 * view models and a deeplink handler. Both view models are obtained with the same module and the
 * fragment stored at construction.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.onboarding.welcome.WelcomeFragment;

import analytics.AnalyticsTracker;
import app.di.OnboardingViewModelProvider_ProvideFactory;
import app.di.WelcomeModule;
import app.di.WelcomeViewModelProvider_ProvideFactory;
import navigation.FragmentNavigator;
import onboarding.OnboardingViewModel_Factory;
import dagger.internal.Provider;
import app.welcome.WelcomeViewModel_Factory;

import dagger.android.AndroidInjector;

public final class WelcomeFragmentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
    private final WelcomeFragmentSubcomponentImpl welcomeFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final WelcomeModule welcomeModule;

    private final WelcomeFragment fragment;

    /**
     * A raw Provider for the welcome view model factory, built in initialize.
     */
    private Provider welcomeViewModelImplProvider;

    /**
     * A raw Provider for the onboarding factory, later assigned to sharedViewModel through
     * provide.
     */
    private Provider onboardingViewModelImplProvider;

    public WelcomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                    WelcomeModule welcomeModuleParam, WelcomeFragment fragmentParam) {
        this.appComponentImpl = appComponentImpl;

        this.welcomeModule = welcomeModuleParam;
        this.fragment = fragmentParam;
        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // The crashlytics, user repository, analytics and current language code providers are
        // passed in the factory constructor's order.
        this.welcomeViewModelImplProvider = new WelcomeViewModel_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideAnalyticsProvider(appComponentImpl), AppComponentImpl.provideCurrentLanguageCodeProvider(appComponentImpl));
        // The fifteen providers must match the factory constructor's parameter order. Several of
        // them, such as analytics, user settings and classroom repository, are fetched separately
        // for other factories.
        this.onboardingViewModelImplProvider = new OnboardingViewModel_Factory(AppComponentImpl.provideCrashlyticsProvider(appComponentImpl), AppComponentImpl.provideUserRepositoryProvider(appComponentImpl), AppComponentImpl.provideSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.deviceRegisterImplProvider(appComponentImpl), AppComponentImpl.provideAnalyticsProvider(appComponentImpl), AppComponentImpl.appSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.userSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.provideNotificationRepositoryProvider(appComponentImpl), AppComponentImpl.provideOsVersionProvider(appComponentImpl), AppComponentImpl.provideLessonRepositoryProvider(appComponentImpl), AppComponentImpl.provideClassroomRepositoryProvider(appComponentImpl), AppComponentImpl.provideEventBusProvider(appComponentImpl), AppComponentImpl.provideLegacyMigratorProvider(appComponentImpl), AppComponentImpl.provideAppLocaleControllerProvider(appComponentImpl), AppComponentImpl.provideSystemLanguageCodeWithEnglishFallbackProvider(appComponentImpl));
    }

    @Override
    public void inject(ComponentCallbacks componentCallbacks) {
        // A wrong type throws ClassCastException before any field is set.
        injectWelcomeFragment((WelcomeFragment) componentCallbacks);
    }

    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
        instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector();
        instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.provideEmailClientProvider(appComponentImpl).get();
        instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.provideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
        // Both this call and the next use the stored fragment rather than instance.
        instance.viewModel = WelcomeViewModelProvider_ProvideFactory.provide(welcomeModule, fragment, welcomeViewModelImplProvider);
        // The onboarding view model goes into sharedViewModel through its own provide call with
        // the same module.
        instance.sharedViewModel = OnboardingViewModelProvider_ProvideFactory.provide(welcomeModule, fragment, onboardingViewModelImplProvider);
        // The deeplink handler is made by the app component on each inject call and stored as
        // deeplinkActionObserver.
        instance.deeplinkActionObserver = AppComponentImpl.createDeeplinkHandler(appComponentImpl);
        return instance;
    }
}
