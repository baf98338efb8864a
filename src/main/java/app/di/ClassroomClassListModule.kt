package app.di

/** The Dagger module of the class list screen; its provision is ClassroomClassListViewModelProvider_ProvideFactory. */
class ClassroomClassListModule
