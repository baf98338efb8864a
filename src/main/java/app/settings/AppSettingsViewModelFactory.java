package app.settings;

import app.settings.flows.AppSettingsRepository;

public final class AppSettingsViewModelFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    public AppSettingsViewModelFactory(javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    }

    /**
     * Every call fetches the repository and wraps it in a new AppSettingsViewModel.
     */
    @Override
    public final Object get() {
        AppSettingsRepository AppSettingsRepository = this.appSettingsRepositoryProvider.get();
        return new AppSettingsViewModel(AppSettingsRepository);
    }
}
