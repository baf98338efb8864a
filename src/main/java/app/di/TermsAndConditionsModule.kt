package app.di

/** The terms sheet's module: where its view model comes from ([TermsAndConditionsModule_ProvideViewModelFactory]). */
class TermsAndConditionsModule
