package app.di

/** The Dagger module of the info sheet; its provision is InfoViewModelProvider_ProvideFactory. */
class InfoModule
