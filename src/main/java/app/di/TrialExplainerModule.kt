package app.di

/** The Dagger module of the trial explainer; its provision is TrialExplainerViewModelProvider. */
class TrialExplainerModule
