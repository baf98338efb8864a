package app.di

/** The Dagger module of the pro details screen; its provision is ProDetailsViewModelProvider_ProvideProDetailsViewModelFactory. */
class ProDetailsModule
