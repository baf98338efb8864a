package timelogger

/** Logs the app's time in the foreground; the Application has it observe the process lifecycle. */
interface AppTimeLogger : TimeLogger
