package app.di

/** The Dagger module of the store-error sheet; its provision is StoreErrorViewModelFactory. */
class StoreErrorModule
