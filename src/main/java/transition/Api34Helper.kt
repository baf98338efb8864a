/*
 * Sets an activity's open-transition animations through the API 34 overrideActivityTransition;
 * callers guard the SDK level.
 */
package transition

import android.app.Activity
import androidx.annotation.RequiresApi

@RequiresApi(34)
object Api34Helper {
    fun overrideOpenTransition(activity: Activity, enterAnim: Int, exitAnim: Int) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim)
    }
}
