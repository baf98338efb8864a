package locale

import android.app.Activity

/** The activity the user sees now, if any: its resources carry the app's chosen language. */
interface RunningActivityProvider {
    val runningActivity: Activity?
}
