/*
 * Carries the practice lessons fragment's single required argument and converts it to and from a
 * Bundle under the key "type". Both directions choose the storage by checking whether
 * PracticeLessonsType is Parcelable and then whether it is Serializable, so a value written by
 * toBundle reads back through the same branch.
 */
package H8

import android.os.Bundle
import android.os.Parcelable
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import java.io.Serializable
import androidx.navigation.NavArgs

data class PracticeLessonsFragmentArgs(
    val type: PracticeLessonsType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that is both is stored as a Parcelable, and an
        // enum lands in the Serializable branch because every Kotlin enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(PracticeLessonsType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PracticeLessonsType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(PracticeLessonsType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PracticeLessonsFragmentArgs {
            // Set before reading so that a Parcelable value can be unmarshalled with this app's
            // class loader.
            bundle.classLoader = PracticeLessonsFragmentArgs::class.java.classLoader
            val __type : PracticeLessonsType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(PracticeLessonsType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PracticeLessonsType::class.java)) {
                    // A key that is present but holds null is rejected like a missing key, with
                    // IllegalArgumentException.
                    __type = bundle.get("type") as PracticeLessonsType?
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PracticeLessonsType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return PracticeLessonsFragmentArgs(__type)
        }
    }
}
