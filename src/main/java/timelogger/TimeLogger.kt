package timelogger

import androidx.lifecycle.DefaultLifecycleObserver

/** Logs how long something is in use while the lifecycle it observes is started. */
interface TimeLogger : DefaultLifecycleObserver
