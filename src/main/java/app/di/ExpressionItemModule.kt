package app.di

/**
 * The Dagger module of the expression screen: its expression and audio view models, kept in the
 * screen's store, and the screen's own view model (ExpressionItemViewModelFactory_ProvideViewModelFactory).
 */
class ExpressionItemModule
