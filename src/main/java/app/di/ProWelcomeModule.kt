package app.di

/** The Dagger module of the pro welcome; its provisions are the ProWelcome*Provider_Provide*Factory objects. */
class ProWelcomeModule
