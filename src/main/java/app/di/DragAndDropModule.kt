package app.di

/** The drag and drop screen's module: its view models are scoped to the screen, the lesson's to its activity. */
class DragAndDropModule
