/*
 * Rebuilds the language chooser fragment's arguments from a navigation Bundle, reversing what
 * ActionLanguageChooserFragmentSelf.arguments writes.
 */
package app.languagechooser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserMode
import java.io.Serializable

data class LanguageChooserFragmentArgs(
    val mode: LanguageChooserMode,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanguageChooserFragmentArgs {
            // The class loader lets the Bundle unpack a Parcelable or Serializable mode whose
            // class belongs to this app.
            bundle.setClassLoader(LanguageChooserFragmentArgs::class.java.classLoader)
            val mode : LanguageChooserMode?
            if (bundle.containsKey("mode")) {
                // The type check only guards the cast. The value is read with the untyped get, so
                // either storage form is accepted.
                if (Parcelable::class.java.isAssignableFrom(LanguageChooserMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(LanguageChooserMode::class.java)
                ) {
                    mode = bundle.get("mode") as LanguageChooserMode?
                } else {
                    throw UnsupportedOperationException(LanguageChooserMode::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key holding null and a missing key both throw IllegalArgumentException, so the
                // returned args always carry a non-null mode.
                if (mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            return LanguageChooserFragmentArgs(mode)
        }
    }


}
