package app.di

/** The Dagger module of the user progress summary; its provision is UserProgressSummaryViewModelProvider. */
class UserProgressSummaryModule
