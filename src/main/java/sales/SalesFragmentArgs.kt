package sales

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belriria.student.model.billing.sales.SalesMode

/** SalesFragment's arguments: the offer to show, loaded or to fetch for a position. */
data class SalesFragmentArgs(
    val position: SalesMode
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("position", position)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SalesFragmentArgs {
            // The app class loader is needed to unmarshal SalesMode.
            bundle.classLoader = SalesFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val position = bundle.getParcelable<SalesMode>("position")
                ?: throw IllegalArgumentException("Required argument \"position\" is missing or null")
            return SalesFragmentArgs(position)
        }
    }
}
