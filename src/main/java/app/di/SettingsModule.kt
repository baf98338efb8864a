package app.di

/** The Dagger module of the settings list; its provisions are SettingsViewModelProvider and SettingsActivityViewModelProvider. */
class SettingsModule
