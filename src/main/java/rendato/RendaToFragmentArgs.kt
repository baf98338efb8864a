/*
 * Holds the single required navigation argument, mode, and rebuilds it from a Bundle. A missing
 * key, a null value, or a mode type that a bundle cannot hold is rejected with an exception.
 */
package rendato

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.dashboard.level_chooser.RendaToMode
import java.io.Serializable

data class RendaToFragmentArgs(
  val mode: RendaToMode
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RendaToFragmentArgs {
      // The bundle's class loader is set to this class's loader so that the RendaToMode value
      // can be unmarshalled from it.
      bundle.classLoader = RendaToFragmentArgs::class.java.classLoader
      val __mode : RendaToMode?
      if (bundle.containsKey("mode")) {
        // This checks the class rather than the value: RendaToMode must be Parcelable or
        // Serializable, or else UnsupportedOperationException is thrown.
        if (Parcelable::class.java.isAssignableFrom(RendaToMode::class.java) ||
            Serializable::class.java.isAssignableFrom(RendaToMode::class.java)) {
          // A value of another type stored under "mode" fails here with ClassCastException.
          __mode = bundle.get("mode") as RendaToMode?
        } else {
          throw UnsupportedOperationException(RendaToMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default, so a bundle without the key always throws.
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      return RendaToFragmentArgs(__mode)
    }
  }
}
