/*
 * Moves InfoFragment's one argument in and out of a Bundle under "infoType"; toBundle and
 * fromBundle must use that same key.
 */
package billinginfo

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belriria.student.feature.billing.info.InfoType

/** InfoFragment's arguments: the info to show. */
data class InfoFragmentArgs(
    val infoType: InfoType
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("infoType", infoType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoFragmentArgs {
            // Set so the bundle can rebuild the Parcelable InfoType.
            bundle.classLoader = InfoFragmentArgs::class.java.classLoader
            // A missing or null infoType throws IllegalArgumentException.
            @Suppress("DEPRECATION")
            val infoType = bundle.getParcelable<InfoType>("infoType")
                ?: throw IllegalArgumentException("Required argument \"infoType\" is missing or null")
            return InfoFragmentArgs(infoType)
        }
    }
}
