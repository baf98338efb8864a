/*
 * Carries a flash card's expression and fromExercise flag as a Bundle under the keys "expression"
 * and "fromExercise"; toBundle and fromBundle must use the same keys.
 */
package flashcard

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.belriria.student.model.learning.expression.Expression

/** A flash card's arguments; [fromExercise] cards (the lesson's) show the favourite star. */
data class FlashCardFragmentArgs(
    val expression: Expression,
    val fromExercise: Boolean
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("expression", expression)
        putBoolean("fromExercise", fromExercise)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashCardFragmentArgs {
            // The class loader is set so the parcelable Expression can be unmarshalled.
            bundle.classLoader = FlashCardFragmentArgs::class.java.classLoader
            val expression = BundleCompat.getParcelable(bundle, "expression", Expression::class.java)
                ?: throw IllegalArgumentException("Required argument \"expression\" is missing and does not have an android:defaultValue")
            // A missing fromExercise reads as false, while a missing expression throws.
            return FlashCardFragmentArgs(expression, bundle.getBoolean("fromExercise"))
        }
    }
}
