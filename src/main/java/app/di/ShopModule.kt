package app.di

/** The Dagger module of the shop screen; its provision is ShopViewModelProvider. */
class ShopModule
