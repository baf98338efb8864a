package uimode

/** Switches the app between light and dark mode; the Application applies it at start. */
interface UiModeSwitcher
