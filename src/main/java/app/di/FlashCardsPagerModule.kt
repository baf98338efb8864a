package app.di

/** The Dagger module of the flash cards pager; its provisions are in `di` (FlashCardsPager*Provider_*Factory). */
class FlashCardsPagerModule
