package app.di

/** The story intro's module: where its view models come from ([StoryIntroViewModelFactory_ProvideViewModelFactory], [StoryIntroViewModelFactory]). */
class StoryIntroModule
