/*
 * Puts the lesson id into a Bundle under "lessonId" and reads it back from one.
 */
package lessoncontainer

import android.os.Bundle
import androidx.navigation.NavArgs

/** The item container's argument: the lesson whose items it runs. */
data class LessonItemContainerFragmentArgs(val lessonId: Long) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putLong("lessonId", lessonId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessonItemContainerFragmentArgs {
            // A bundle without the key throws IllegalArgumentException instead of giving a default
            // id.
            require(bundle.containsKey("lessonId")) { "Required argument \"lessonId\" is missing" }
            return LessonItemContainerFragmentArgs(bundle.getLong("lessonId"))
        }
    }
}
