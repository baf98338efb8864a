/*
 * Holds the navigation arguments for the choice dialog and rebuilds them from a Bundle. fromBundle
 * checks in order that the key is present, that ChoiceType can be stored in a Bundle, and that the
 * value is non-null, and throws at the first check that fails.
 */
package app.choicedialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.choice_dialog.ChoiceType
import java.io.Serializable

data class ChoiceFragmentArgs(
  val args: ChoiceType
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChoiceFragmentArgs {
      // Sets the class loader so that a parcelled ChoiceType can be restored with this module's
      // classes.
      bundle.classLoader = ChoiceFragmentArgs::class.java.classLoader
      val __args : ChoiceType?
      if (!bundle.containsKey("args")) {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      // If ChoiceType were neither Parcelable nor Serializable, this throws
      // UnsupportedOperationException even when the key is present.
      if (Parcelable::class.java.isAssignableFrom(ChoiceType::class.java) ||
          Serializable::class.java.isAssignableFrom(ChoiceType::class.java)) {
        __args = bundle.get("args") as ChoiceType?
      } else {
        throw UnsupportedOperationException(ChoiceType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but holds null fails here.
      if (__args == null) {
        throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
      }
      return ChoiceFragmentArgs(__args)
    }
  }
}
