package app.di

/** The Dagger module of the sales screen; its provision is SalesViewModelProvider. */
class SalesModule
