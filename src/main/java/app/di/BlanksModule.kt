package app.di

/** The blanks screen's module: its view models are scoped to the screen, the lesson's to its activity. */
class BlanksModule
