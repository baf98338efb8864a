package app.di

/** The Dagger module of the consent-mode settings; its provision is ConsentModeSettingsViewModelProvider. */
class ConsentModeSettingsModule
