/*
 * Writes the expression id into a Bundle under "expressionId" and reads it back; both directions
 * must use that key.
 */
package expressionitem

import android.os.Bundle
import androidx.navigation.NavArgs

/** The expression screen's argument, as DrariRiaFragmentDirections writes it. */
data class ExpressionItemFragmentArgs(val expressionId: Long) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putLong("expressionId", expressionId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExpressionItemFragmentArgs {
            // getLong returns 0 for a missing key, so presence is checked first, making a missing
            // id fail instead of opening expression 0.
            if (!bundle.containsKey("expressionId")) {
                throw IllegalArgumentException("Required argument \"expressionId\" is missing and does not have an android:defaultValue")
            }
            return ExpressionItemFragmentArgs(bundle.getLong("expressionId"))
        }
    }
}
