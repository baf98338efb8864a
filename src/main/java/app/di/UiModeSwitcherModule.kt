package app.di

/** The Dagger module of the UI mode switcher; its provision is di.UiModeSwitcherViewModelProvider_ProvideChoiceModeSwitcherViewModelFactory. */
class UiModeSwitcherModule
