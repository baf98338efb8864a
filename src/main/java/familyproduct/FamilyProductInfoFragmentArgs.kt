/*
 * Writes the product id into a Bundle under "productId" and reads it back; both ends must use that
 * key.
 */
package familyproduct

import android.os.Bundle
import androidx.navigation.NavArgs

/** FamilyProductInfoFragment's arguments: the family product explained. */
data class FamilyProductInfoFragmentArgs(
    val productId: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", productId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FamilyProductInfoFragmentArgs {
            // getString yields null both for a missing key and for a stored null, and either case
            // throws, so the args never hold a null id.
            val productId = bundle.getString("productId")
                ?: throw IllegalArgumentException("Required argument \"productId\" is missing or null")
            return FamilyProductInfoFragmentArgs(productId)
        }
    }
}
