/*
 * Supplies a fresh AppSettingsViewModel on each get, built from whatever repository its single
 * provider returns at that moment.
 */
package app.settings;

import app.settings.flows.AppSettingsRepository;

public final class AppSettingsViewModelFactory implements dagger.internal.Factory<AppSettingsViewModel> {
    private final javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    public AppSettingsViewModelFactory(javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    }

    /**
     * The provider is queried per call rather than in the constructor, so its scoping decides
     * whether view models share one repository.
     */
    @Override
    public final AppSettingsViewModel get() {
        AppSettingsRepository AppSettingsRepository = this.appSettingsRepositoryProvider.get();
        return new AppSettingsViewModel(AppSettingsRepository);
    }
}
