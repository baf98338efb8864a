package app.di

/** The onboarding trial offer's module: where its view models come from (see di.OnboardingSalesViewModelProvider_*). */
class OnboardingSalesModule
