package app.di

/** The Dagger module of the price communication sheet; its provision is PriceCommunicationViewModelProvider_ProvidePriceCommunicationViewModelFactory. */
class PriceCommunicationModule
