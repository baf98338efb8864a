package app.di

/** The Dagger module of the DKT offboarding screen; its provisions are di.DktOffboardingViewModelFactory and di.InstitutionalUserSharedViewModelFactory. */
class DktOffboardingModule
