/*
 * Reads the flash card sheet's expression and favourite-button flag from a Bundle, under the keys
 * "expression" and "showFavouriteButton".
 */
package flashcardsheet

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.belriria.student.model.learning.expression.Expression

/** The flash card sheet's arguments, as app.dashboard.ActionExpressionToFlashCardSheet writes them. */
data class FlashCardBottomSheetFragmentArgs(
    val expression: Expression,
    val showFavouriteButton: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashCardBottomSheetFragmentArgs {
            // Set so the parcelable Expression can be unmarshalled from the bundle.
            bundle.classLoader = FlashCardBottomSheetFragmentArgs::class.java.classLoader
            val expression = BundleCompat.getParcelable(bundle, "expression", Expression::class.java)
                ?: throw IllegalArgumentException("Required argument \"expression\" is missing and does not have an android:defaultValue")
            // A missing flag falls back to false, matching the constructor's default; a missing
            // expression throws.
            return FlashCardBottomSheetFragmentArgs(expression, bundle.getBoolean("showFavouriteButton", false))
        }
    }
}
