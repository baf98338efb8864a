package appstart

/** Reports each start of the app to the backend. */
interface AppStartLogger {
    /** Runs in the background; a start before anyone signed in is not reported. */
    fun logAppStart()
}
