/*
 * Sets an activity's close-transition animations through overrideActivityTransition; callers must
 * check for API 34 first.
 */
package transition

import android.app.Activity
import androidx.annotation.RequiresApi

@RequiresApi(34)
object ActivityCompatHelper {
    fun overrideCloseTransition(activity: Activity, enterAnim: Int, exitAnim: Int) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim)
    }
}
