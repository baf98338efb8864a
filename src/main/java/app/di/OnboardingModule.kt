package app.di

/** The language picker's module: where its view model comes from ([OnboardingViewModelFactory2]). */
class OnboardingModule
