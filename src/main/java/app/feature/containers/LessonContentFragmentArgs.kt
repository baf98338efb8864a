/*
 * Rebuilds the lesson content screen's argument from a navigation bundle.
 */
package app.feature.containers

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.belriria.student.model.learning.lesson.LessonContent

/** The lesson content screen's argument: the content it shows. */
data class LessonContentFragmentArgs(val lesson: LessonContent) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessonContentFragmentArgs {
            // The bundle needs this app's class loader before it is read, or the LessonContent
            // parcelable cannot be unmarshalled.
            bundle.classLoader = LessonContentFragmentArgs::class.java.classLoader
            // An absent entry yields null here, which leads to the exception.
            val lesson = BundleCompat.getParcelable(bundle, "lesson", LessonContent::class.java)
                ?: throw IllegalArgumentException("Required argument \"lesson\" is missing")
            return LessonContentFragmentArgs(lesson)
        }
    }
}
