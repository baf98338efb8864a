package app.di

/** The language chooser's Dagger module: its view model comes from [LanguageChooserViewModelProvider_ProvideLanguageChooserViewModelFactory]. */
class LanguageChooserModule
