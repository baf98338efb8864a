/*
 * Navigation arguments stored in a Bundle under the key "source"; toBundle and fromBundle must use
 * the same key.
 */
package purchase

import android.os.Bundle
import androidx.navigation.NavArgs

/** PriceCommunicationFragment's arguments: the screen that opened the sheet. */
data class PriceCommunicationArgs(
    val source: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("source", source)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PriceCommunicationArgs {
            // A missing or null source throws IllegalArgumentException instead of falling back to
            // a default.
            val source = bundle.getString("source")
                ?: throw IllegalArgumentException("Required argument \"source\" is missing or null")
            return PriceCommunicationArgs(source)
        }
    }
}
