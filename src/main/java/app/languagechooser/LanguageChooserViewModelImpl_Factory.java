/*
 * Dagger factory for the language chooser's view model. It keeps seven providers and resolves them
 * only when get() runs, so each view model receives the objects its providers return at that
 * moment. The language code is the exception and reaches the view model as a provider.
 */
package app.languagechooser;

import analytics.Analytics;
import app.settings.flows.AppSettingsRepository;
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserViewModelImpl;
import crashlytics.CrashlyticsLogger;
import resources.ResourceProvider;
import user.UserRepository;
import vibration.VibrationHelper;

/**
 * Every get() returns a new LanguageChooserViewModelImpl. The providers come in the subcomponent's order; the view
 * model takes them in its own.
 */
public final class LanguageChooserViewModelImpl_Factory implements dagger.internal.Factory<LanguageChooserViewModelImpl> {
    private final javax.inject.Provider<CrashlyticsLogger> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<ResourceProvider> resourceProvider;
    private final javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider;
    private final javax.inject.Provider<String> currentLanguageCodeProvider;
    private final javax.inject.Provider<Analytics> analyticsProvider;
    private final javax.inject.Provider<VibrationHelper> vibratorProvider;

    /**
     * The parameters are raw Provider types assigned to typed fields, an unchecked conversion: a
     * provider of the wrong type shows up as ClassCastException only when its value is used, not
     * here.
     */
    public LanguageChooserViewModelImpl_Factory(javax.inject.Provider crashlyticsProvider,
                                                javax.inject.Provider userRepositoryProvider,
                                                javax.inject.Provider resourceProvider,
                                                javax.inject.Provider appSettingsRepositoryProvider,
                                                javax.inject.Provider currentLanguageCodeProvider,
                                                javax.inject.Provider analyticsProvider,
                                                javax.inject.Provider vibratorProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.resourceProvider = resourceProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.currentLanguageCodeProvider = currentLanguageCodeProvider;
        this.analyticsProvider = analyticsProvider;
        this.vibratorProvider = vibratorProvider;
    }

    @Override
    public final LanguageChooserViewModelImpl get() {
        // The view model's argument order is crashlytics, language code provider, user repository,
        // vibration helper, analytics, resources, app settings. The code provider is passed
        // unresolved, so the view model reads the code whenever it calls get().
        return new LanguageChooserViewModelImpl(this.crashlyticsProvider.get(), this.currentLanguageCodeProvider, this.userRepositoryProvider.get(), this.vibratorProvider.get(), this.analyticsProvider.get(), this.resourceProvider.get(), this.appSettingsRepositoryProvider.get());
    }
}
