package app.di

/** The choice sheet's module: where its view model comes from ([ChoiceDialogViewModelProvider_ProvideFactory]). */
class ChoiceModule
