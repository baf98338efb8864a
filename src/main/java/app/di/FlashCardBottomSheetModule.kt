package app.di

/** The Dagger module of the flash card sheet; its provision is FlashCardBottomSheetViewModelFactory. */
class FlashCardBottomSheetModule
