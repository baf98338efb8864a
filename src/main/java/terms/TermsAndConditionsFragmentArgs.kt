/*
 * Rebuilds the terms sheet's required argument, its TermsAndConditionsType, from a navigation
 * bundle, throwing when it is absent.
 */
package terms

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType

data class TermsAndConditionsFragmentArgs(val type: TermsAndConditionsType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsAndConditionsFragmentArgs {
            // Set before reading so the bundle can unmarshal the app's parcelable type.
            bundle.classLoader = TermsAndConditionsFragmentArgs::class.java.classLoader
            // Read under the key "type", which the navigating side must use too.
            val type = BundleCompat.getParcelable(bundle, "type", TermsAndConditionsType::class.java)
                ?: throw IllegalArgumentException("Required argument \"type\" is missing or null")
            return TermsAndConditionsFragmentArgs(type)
        }
    }
}
