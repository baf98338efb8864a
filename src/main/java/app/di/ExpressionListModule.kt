package app.di

/** The Dagger module of an expression list; its provision is ExpressionListViewModelFactory_ProvideViewModelFactory. */
class ExpressionListModule
