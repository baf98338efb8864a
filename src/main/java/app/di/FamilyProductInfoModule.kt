package app.di

/** The Dagger module of the family-product info sheet; its provision is FamilyProductInfoViewModelFactory. */
class FamilyProductInfoModule
