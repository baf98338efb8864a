package app.di

/** The Dagger module of the lesson search; its provisions are the search pager and view-model providers in `di`. */
class SearchLessonsModule
