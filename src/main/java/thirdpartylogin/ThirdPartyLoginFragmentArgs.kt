/*
 * Rebuilds the third-party login sheet's navigation arguments from a Bundle, and fails at once
 * when the required login type is missing.
 */
package thirdpartylogin

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType

data class ThirdPartyLoginFragmentArgs(val type: ThirdPartyLoginType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThirdPartyLoginFragmentArgs {
            // Sets this class's loader on the bundle before the parcelable is read; a missing or
            // null "type" entry throws IllegalArgumentException.
            bundle.classLoader = ThirdPartyLoginFragmentArgs::class.java.classLoader
            val type = BundleCompat.getParcelable(bundle, "type", ThirdPartyLoginType::class.java)
                ?: throw IllegalArgumentException("Required argument \"type\" is missing or null")
            return ThirdPartyLoginFragmentArgs(type)
        }
    }
}
