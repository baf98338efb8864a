package app.di

/** The welcome screen's module: where its view models come from (see its *_ProvideFactory classes). */
class WelcomeModule
