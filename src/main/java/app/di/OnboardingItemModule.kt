package app.di

/** A picker step's module: where its view models come from ([OnboardingItemViewModelFactory], [OnboardingItemContainerViewModelFactory]). */
class OnboardingItemModule
