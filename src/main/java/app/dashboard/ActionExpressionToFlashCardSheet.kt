/*
 * Describes one navigation step from the expression list to the flash-card bottom sheet. The
 * arguments bundle is rebuilt on every read and holds the expression and the favourite-button
 * flag, under keys the receiving screen must read.
 */
package app.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belriria.student.R
import com.belriria.student.model.learning.expression.Expression
import java.io.Serializable

data class ActionExpressionToFlashCardSheet(
    private val expression: Expression,
    private val showFavouriteButton: Boolean = false
) : NavDirections {

    override val actionId: Int = R.id.action_expressionListFragment_to_flashCardBottomSheetFragment2

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a class implementing both interfaces is stored as
            // Parcelable. A class implementing neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Expression::class.java)) {
                result.putParcelable("expression", expression as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Expression::class.java)) {
                result.putSerializable("expression", expression as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Expression::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putBoolean("showFavouriteButton", showFavouriteButton)
            return result
        }

    override fun toString(): String =
        "ActionExpressionListFragmentToFlashCardBottomSheetFragment2(expression=" + expression +
            ", showFavouriteButton=" + showFavouriteButton + ")"
}
