/*
 * Registers itself for activity callbacks when built and keeps a single field pointing at the
 * activity most recently created or resumed.
 */
package locale

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Follows the app's activities from the time it is built: the last one resumed, until it is destroyed. */
class RunningActivityProviderImpl(application: Application) :
    RunningActivityProvider, Application.ActivityLifecycleCallbacks {
    /**
     * Written only from the callbacks below; other code can only read it.
     */
    override var runningActivity: Activity? = null
        private set

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Also set on create, so an activity counts before its first resume.
        runningActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        runningActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is the one held. For example, if A is destroyed
        // after B resumed, B stays held.
        if (runningActivity === activity) runningActivity = null
    }

    /**
     * Start, pause, stop and state saving leave the field alone, so a paused activity stays held
     * until another one is created or resumed, or it is destroyed.
     */
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
