/*
 * Carries ShopActivity's two required arguments into a Bundle and back; toBundle and fromBundle
 * must agree on the keys.
 */
package t7

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination

/** ShopActivity's arguments: the screen it opens on and where it was opened from. */
data class ShopActivityArgs(
    val startDestination: ShopActivityStartDestination,
    val mode: ShopActivityMode
) : NavArgs {

    /**
     * Writes both parcelables under "startDestination" and "mode", the same keys fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("startDestination", startDestination)
        result.putParcelable("mode", mode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopActivityArgs {
            // The app class loader is needed to unmarshal the parcelables.
            bundle.classLoader = ShopActivityArgs::class.java.classLoader
            // This getParcelable overload is deprecated; the annotation only silences its warning.
            @Suppress("DEPRECATION")
            val startDestination = bundle.getParcelable<ShopActivityStartDestination>("startDestination")
                ?: throw IllegalArgumentException("Required argument \"startDestination\" is missing or null")
            // A missing or null mode throws even when startDestination was read.
            @Suppress("DEPRECATION")
            val mode = bundle.getParcelable<ShopActivityMode>("mode")
                ?: throw IllegalArgumentException("Required argument \"mode\" is missing or null")
            // A Bundle from toBundle comes back as an equal ShopActivityArgs, because this is a
            // data class and both values are restored.
            return ShopActivityArgs(startDestination, mode)
        }
    }
}
