package app.di

/** The Dagger module of the in-app message; its provision is InAppMessageViewModelProvider_ProvideFactory. */
class InAppMessageModule
