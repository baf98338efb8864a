/*
 * Carries the three arguments of the assignments screen and converts them to and from a Bundle
 * under the keys assignmentsType, classId and languageCode. toBundle and fromBundle share these
 * keys, so a Bundle written by one reads back through the other. fromBundle rejects any missing or
 * null value with IllegalArgumentException.
 */
package app.classroom.assignments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.model.classroom.AssignmentsType
import java.io.Serializable

data class AssignmentsFragmentArgs(
  val assignmentsType: AssignmentsType,
  val classId: String,
  val languageCode: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not the value. Parcelable is tried first, so a type that is
    // both Parcelable and Serializable is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AssignmentsType::class.java)) {
      result.putParcelable("assignmentsType", this.assignmentsType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AssignmentsType::class.java)) {
      result.putSerializable("assignmentsType", this.assignmentsType as Serializable)
    } else {
      throw UnsupportedOperationException(AssignmentsType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("classId", this.classId)
    result.putString("languageCode", this.languageCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AssignmentsFragmentArgs {
      // Setting the class loader lets the Bundle load app classes when the stored value is read
      // back.
      bundle.setClassLoader(AssignmentsFragmentArgs::class.java.classLoader)
      val __assignmentsType : AssignmentsType?
      if (bundle.containsKey("assignmentsType")) {
        if (Parcelable::class.java.isAssignableFrom(AssignmentsType::class.java) ||
            Serializable::class.java.isAssignableFrom(AssignmentsType::class.java)) {
          // bundle.get returns the value in whichever form toBundle stored it, so one cast covers
          // both the Parcelable and the Serializable case.
          __assignmentsType = bundle.get("assignmentsType") as AssignmentsType?
          if (__assignmentsType == null) {
            throw IllegalArgumentException("Argument \"assignmentsType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(AssignmentsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"assignmentsType\" is missing and does not have an android:defaultValue")
      }
      val __classId : String?
      if (bundle.containsKey("classId")) {
        // getString returns null both for a key stored with a null value and for a non-String
        // value, and either case is rejected here. A key that is absent is rejected separately
        // below.
        __classId = bundle.getString("classId")
        if (__classId == null) {
          throw IllegalArgumentException("Argument \"classId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"classId\" is missing and does not have an android:defaultValue")
      }
      val __languageCode : String?
      if (bundle.containsKey("languageCode")) {
        __languageCode = bundle.getString("languageCode")
        if (__languageCode == null) {
          throw IllegalArgumentException("Argument \"languageCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"languageCode\" is missing and does not have an android:defaultValue")
      }
      // Reached only after all three values have passed their checks, so the non-null constructor
      // never receives a null.
      return AssignmentsFragmentArgs(__assignmentsType, __classId, __languageCode)
    }
  }
}
