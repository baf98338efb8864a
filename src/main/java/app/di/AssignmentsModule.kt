package app.di

/** The Dagger module of an assignments page; its provisions are AssignmentsViewModelFactory and AssignmentPagingSourceFactory. */
class AssignmentsModule
