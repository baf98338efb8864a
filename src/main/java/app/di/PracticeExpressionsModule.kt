package app.di

/**
 * The Dagger module of the practice tab and its pages; its provisions are the practice view-model
 * providers (PracticeViewModelProvider_ProvideFactory and the pages' ones).
 */
class PracticeExpressionsModule
