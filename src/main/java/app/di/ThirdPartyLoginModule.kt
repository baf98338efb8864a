package app.di

/** The third-party login sheet's module: where its view model comes from ([ThirdPartyLoginViewModelProvider]). */
class ThirdPartyLoginModule
