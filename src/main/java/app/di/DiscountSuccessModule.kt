package app.di

/** The Dagger module of the discount success; its provisions are di.DiscountSuccessViewModelFactory and di.ShopSharedViewModelFactory. */
class DiscountSuccessModule
