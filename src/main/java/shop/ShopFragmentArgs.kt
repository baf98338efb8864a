/*
 * Moves ShopFragment's arguments through a Bundle. toBundle writes them under fixed keys, and
 * fromBundle reads them back with the same keys and the same defaults.
 */
package shop

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belriria.student.model.billing.sales.SalesPosition

/** ShopFragment's arguments: whether it shows a back button, and the sales position it was opened for. */
data class ShopFragmentArgs(
    val showBack: Boolean = false,
    val position: SalesPosition? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showBack", showBack)
        // A null position is stored as null and read back as null.
        result.putSerializable("position", position)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopFragmentArgs {
            // The class loader is set before reading, so the Serializable SalesPosition can be
            // resolved from the bundle.
            bundle.classLoader = ShopFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return ShopFragmentArgs(bundle.getBoolean("showBack", false), bundle.getSerializable("position") as SalesPosition?)
        }
    }
}
