package app.di

/** The update-version screen's Dagger module; its provider takes it as its first argument. */
class UpdateVersionModule
