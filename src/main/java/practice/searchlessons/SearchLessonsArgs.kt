/*
 * Carries the single required screenType argument of the search-lessons screen and converts it to
 * and from a Bundle under the key screenType. Both directions check at runtime whether
 * PracticeLessonsType is Parcelable or Serializable. If it is neither, they fail with
 * UnsupportedOperationException.
 */
package practice.searchlessons

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import java.io.Serializable

data class SearchLessonsArgs(
    val screenType: PracticeLessonsType
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is tried first, and an enum type, being Serializable, takes the second
        // branch.
        if (Parcelable::class.java.isAssignableFrom(PracticeLessonsType::class.java)) {
            bundle.putParcelable("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PracticeLessonsType::class.java)) {
            bundle.putSerializable("screenType", this.screenType as Serializable)
        } else {
            throw UnsupportedOperationException(
                PracticeLessonsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return bundle
    }

    override fun toString(): String = "SearchLessonsFragmentArgs(screenType=$screenType)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchLessonsArgs {
            // The class loader is set before reading so the bundle can resolve the stored type
            // with this class's loader.
            bundle.setClassLoader(SearchLessonsArgs::class.java.classLoader)
            if (!bundle.containsKey("screenType")) {
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }
            val screenType: PracticeLessonsType
            if (Parcelable::class.java.isAssignableFrom(PracticeLessonsType::class.java) || Serializable::class.java.isAssignableFrom(PracticeLessonsType::class.java)) {
                // A key that is present but mapped to null is also rejected, so a missing key and
                // a null value both give IllegalArgumentException, each with its own message.
                screenType = bundle.get("screenType") as PracticeLessonsType?
                    ?: throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    PracticeLessonsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return SearchLessonsArgs(screenType)
        }
    }
}
