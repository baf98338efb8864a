package app.di

/** The Dagger module of a flash card; its provisions are ExerciseViewModelProvider, FlashCardViewModelProvider and FlashCardCardViewModelProvider. */
class FlashCardModule
