package app.di

/** The Dagger module of the join screen; its provision is ClassroomJoinViewModelProvider_ProvideClassroomJoinViewModelFactory. */
class ClassroomJoinModule
