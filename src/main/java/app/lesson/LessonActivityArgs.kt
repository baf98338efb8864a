/*
 * Carries one LessonArguments under the Bundle key "lessonArguments" so LessonActivity's arguments
 * can travel as NavArgs. toBundle and fromBundle must agree on that key and on the
 * Parcelable-or-Serializable rule.
 */
package app.lesson

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import java.io.Serializable

data class LessonActivityArgs(val lessonArguments: LessonArguments) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            // The check runs at runtime on the LessonArguments class. Parcelable is tried first,
            // so a class that implements both is stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(LessonArguments::class.java)) {
                putParcelable("lessonArguments", lessonArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LessonArguments::class.java)) {
                putSerializable("lessonArguments", lessonArguments as Serializable)
            } else {
                throw UnsupportedOperationException(LessonArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessonActivityArgs {
            // Sets the class loader before reading so the bundle can rebuild LessonArguments from
            // this app's classes.
            bundle.classLoader = LessonActivityArgs::class.java.classLoader
            if (!bundle.containsKey("lessonArguments")) {
                throw IllegalArgumentException("Required argument \"lessonArguments\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(LessonArguments::class.java) || Serializable::class.java.isAssignableFrom(LessonArguments::class.java)) {
                // A key that is present but holds null is rejected here, separately from the
                // missing-key case above.
                val lessonArguments = bundle.get("lessonArguments") as LessonArguments?
                    ?: throw IllegalArgumentException("Argument \"lessonArguments\" is marked as non-null but was passed a null value.")
                return LessonActivityArgs(lessonArguments)
            } else {
                throw UnsupportedOperationException(LessonArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
