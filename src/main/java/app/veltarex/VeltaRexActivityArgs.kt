/*
 * Carries two required non-null strings, a message and a primary button label, to and from a
 * Bundle. toBundle writes them under the same keys that fromBundle reads, so a round trip gives
 * back equal values.
 */
package app.veltarex

import android.os.Bundle
import androidx.navigation.NavArgs

data class VeltaRexActivityArgs(
  val message: String,
  val primaryButtonLabel: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("message", this.message)
    result.putString("primaryButtonLabel", this.primaryButtonLabel)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VeltaRexActivityArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = VeltaRexActivityArgs::class.java.classLoader
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      val __primaryButtonLabel : String?
      if (bundle.containsKey("primaryButtonLabel")) {
        __primaryButtonLabel = bundle.getString("primaryButtonLabel")
        if (__primaryButtonLabel == null) {
          throw IllegalArgumentException("Argument \"primaryButtonLabel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"primaryButtonLabel\" is missing and does not have an android:defaultValue")
      }
      return VeltaRexActivityArgs(__message, __primaryButtonLabel)
    }
  }
}
