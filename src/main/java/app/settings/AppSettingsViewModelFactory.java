package app.settings;

import app.settings.flows.AppSettingsRepository2;

public final class AppSettingsViewModelFactory implements Fb.b_2 {
    private final Kb.a_2<AppSettingsRepository2> appSettingsRepositoryProvider;

    public AppSettingsViewModelFactory(Kb.a_2<AppSettingsRepository2> appSettingsRepositoryProvider) {
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    }

    /**
     * Every call fetches the repository and wraps it in a new AppSettingsViewModel.
     */
    @Override
    public final Object get() {
        AppSettingsRepository2 AppSettingsRepository = this.appSettingsRepositoryProvider.get();
        return new AppSettingsViewModel(AppSettingsRepository);
    }
}
